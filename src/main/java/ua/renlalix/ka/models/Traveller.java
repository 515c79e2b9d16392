/*
 * Holds sixteen string fields for one passenger, each with a plain getter and setter that store
 * and return the value as given. No field is typed, parsed or validated, so flags, dates and
 * numbers all travel as text, and a field that is never set stays null. Nothing ties fields
 * together, such as document type to document number, so any such rule must live in the code that
 * fills or reads the object.
 */
package ua.renlalix.ka.models;

/**
 * A passenger of a booking as the server holds it.
 */
public class Traveller {
	private String passAgeType;
	/**
	 * This is a String rather than a boolean, so any test on it is a text comparison, and null
	 * means unset.
	 */
	private String isContact;
	private String passNum;
	/**
	 * This date, like docElapsedTime, is text with no format enforced, so any date check or
	 * parsing has to happen before setting or after reading.
	 */
	private String dateOfBirth;
	private String nationality;
	private String gender;
	private String firstName;
	private String lastName;
	private String middleName;
	private String emailID;
	private String phoneType;
	/**
	 * Phone and document numbers are strings too, so leading zeros and signs are kept exactly as
	 * given.
	 */
	private String phoneNumber;
	private String docType;
	private String docNum;
	private String docElapsedTime;
	private String docCountryCode;

	public String getPassAgeType() {
		return passAgeType;
	}

	public void setPassAgeType(String passAgeType) {
		this.passAgeType = passAgeType;
	}

	public String getIsContact() {
		return isContact;
	}

	public void setIsContact(String isContact) {
		this.isContact = isContact;
	}

	public String getPassNum() {
		return passNum;
	}

	public void setPassNum(String passNum) {
		this.passNum = passNum;
	}

	public String getDateOfBirth() {
		return dateOfBirth;
	}

	public void setDateOfBirth(String dateOfBirth) {
		this.dateOfBirth = dateOfBirth;
	}

	public String getNationality() {
		return nationality;
	}

	public void setNationality(String nationality) {
		this.nationality = nationality;
	}

	public String getGender() {
		return gender;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}

	public String getFirstName() {
		return firstName;
	}

	public void setFirstName(String firstName) {
		this.firstName = firstName;
	}

	public String getLastName() {
		return lastName;
	}

	public void setLastName(String lastName) {
		this.lastName = lastName;
	}

	public String getMiddleName() {
		return middleName;
	}

	public void setMiddleName(String middleName) {
		this.middleName = middleName;
	}

	public String getEmailID() {
		return emailID;
	}

	public void setEmailID(String emailID) {
		this.emailID = emailID;
	}

	public String getPhoneType() {
		return phoneType;
	}

	public void setPhoneType(String phoneType) {
		this.phoneType = phoneType;
	}

	public String getPhoneNumber() {
		return phoneNumber;
	}

	public void setPhoneNumber(String phoneNumber) {
		this.phoneNumber = phoneNumber;
	}

	public String getDocType() {
		return docType;
	}

	public void setDocType(String docType) {
		this.docType = docType;
	}

	public String getDocNum() {
		return docNum;
	}

	public void setDocNum(String docNum) {
		this.docNum = docNum;
	}

	public String getDocElapsedTime() {
		return docElapsedTime;
	}

	public void setDocElapsedTime(String docElapsedTime) {
		this.docElapsedTime = docElapsedTime;
	}

	public String getDocCountryCode() {
		return docCountryCode;
	}

	public void setDocCountryCode(String docCountryCode) {
		this.docCountryCode = docCountryCode;
	}
}
