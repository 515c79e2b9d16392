/*
 * Holds the data entered for one passenger: seventeen string fields plus the boolean myTicket,
 * each with a getter and setter. Nothing is validated or converted, so dates, phone numbers and
 * document data stay as the text that was set, and string fields are null until set.
 */
package ua.renlalix.ka.models;

/**
 * A passenger entered for booking.
 */
public class Passenger {
	private String passNum;
	/**
	 * passType and passTypeText are kept separately; setting one does not update the other.
	 */
	private String passType;
	private String passTypeText;
	/**
	 * A flag held as a string, not a boolean, so callers compare its text; an unset value is null.
	 */
	private String isContact;
	private String phoneNum;
	private String phoneType;
	/**
	 * A date kept as text, with no format enforced here.
	 */
	private String dateOfBirth;
	private String firstName;
	private String middleName;
	/**
	 * Sits beside firstName and middleName; no method here joins them into one name.
	 */
	private String secondName;
	private String genderType;
	private String nationality;
	/**
	 * docCountryCode, docElapsedTime, docNum and docType are stored as given, with no check that
	 * they belong together.
	 */
	private String docCountryCode;
	private String docElapsedTime;
	private String docNum;
	private String docType;
	private String eMail;
	/**
	 * A primitive boolean, so unlike the other fields it starts as false rather than null.
	 */
	private boolean myTicket;

	public String getPassNum() {
		return passNum;
	}

	public void setPassNum(String passNum) {
		this.passNum = passNum;
	}

	public String getPassType() {
		return passType;
	}

	public void setPassType(String passType) {
		this.passType = passType;
	}

	public String getPassTypeText() {
		return passTypeText;
	}

	public void setPassTypeText(String passTypeText) {
		this.passTypeText = passTypeText;
	}

	public String getIsContact() {
		return isContact;
	}

	public void setIsContact(String isContact) {
		this.isContact = isContact;
	}

	public String getPhoneNum() {
		return phoneNum;
	}

	public void setPhoneNum(String phoneNum) {
		this.phoneNum = phoneNum;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getSecondName() {
		return secondName;
	}

	public void setSecondName(String secondName) {
		this.secondName = secondName;
	}

	public String getGenderType() {
		return genderType;
	}

	public void setGenderType(String genderType) {
		this.genderType = genderType;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getDocCountryCode() {
		return docCountryCode;
	}

	public void setDocCountryCode(String docCountryCode) {
		this.docCountryCode = docCountryCode;
	}

	public String getDocElapsedTime() {
		return docElapsedTime;
	}

	public void setDocElapsedTime(String docElapsedTime) {
		this.docElapsedTime = docElapsedTime;
	}

	public String getDocNum() {
		return docNum;
	}

	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	/**
	 * The accessors geteMail and seteMail follow the field eMail; callers must use this exact
	 * spelling.
	 */
	public String geteMail() {
		return eMail;
	}

	public void seteMail(String eMail) {
		this.eMail = eMail;
	}

	public boolean isMyTicket() {
		return myTicket;
	}

	public void setMyTicket(boolean myTicket) {
		this.myTicket = myTicket;
	}
}
