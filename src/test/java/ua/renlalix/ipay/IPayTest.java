package ua.renlalix.ipay;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Random;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioRecord;

import bank.BankData.Customer;
import bank.BankServer;
import host.AppHost;
import ipay.IPayServer;
import ipay.IPayServer.Merchant;
import ua.renlalix.Ui;
import ua.renlalix.ap24old.HeadSetService;
import ua.renlalix.ipay.ui.IPAYMenuWindow;
import ua.renlalix.ipay.ui.ResultWindowIpay;
import ua.renlalix.ipay.ui.SendPaymentWindow;
import ua.renlalix.ipay.ui.SettingsWindow;
import ua.renlalix.ipay.ui.TouchView;
import ua.renlalix.ipay.ui.TransactionDetailWindow;
import ua.renlalix.ipay.utils.SignalUtil;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;
import static ua.renlalix.Ui.shown;
import static ua.renlalix.Ui.type;

/** iPay card acceptance: configure, receive a payment by swipe and by the manual form, archive. */
@RunWith(RobolectricTestRunner.class)
public class IPayTest {

	static final String LOGIN = "+380501112233", PAYOUT = "4149437811132222";
	/** A card of another bank, and one of the bank's customer +380631234567 (expires 09/27). */
	static final String VISA = "4111111111111111", BONDAR = "4149437812345674", PAYER = "+380631234567";

	private BankServer bank;

	@After
	public void noSource() {
		ShadowAudioRecord.clearSource();
	}

	/** Logs in as a customer who accepts cards (payout to his UAH card) and opens the iPay menu. */
	private Merchant openAsMerchant() {
		bank = Ui.loggedIn(LOGIN, "secret12");
		Merchant m = IPayServer.get().register(customer(LOGIN), "card", PAYOUT, "shop@petrenko.ua", "31415926");
		click("I accept VISA/MasterCard");
		shown(IPAYMenuWindow.class);
		return m;
	}

	private Customer customer(String login) {
		return bank.data.byLogin(login, "PB");
	}

	private BigDecimal amt(String login, String card) {
		return customer(login).card(card).amt;
	}

	/** Starts the headset service the plugin asked for and plugs the reader in. */
	private static void plugReader() {
		Robolectric.buildService(HeadSetService.class).create();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_HEADSET_PLUG).putExtra("state", 1));
		AppHost.settle();
	}

	/** The microphone hears a little noise, then the swipe of this track 2, then silence. */
	private static void swipe(String track, boolean backwards) {
		final short[] sound = new short[100000];
		Random rnd = new Random(7);
		for (int i = 0; i < 22050; i++)
			sound[i] = (short) (rnd.nextInt(61) - 30);
		StringBuilder bits = new StringBuilder("00000000000000000000");
		int lrc = 0;
		for (char ch : (track + " ").toCharArray()) {
			int v = ch == ' ' ? lrc : ch - '0';
			lrc ^= v;
			for (int b = 0; b < 4; b++)
				bits.append((v >> b) & 1);
			bits.append(Integer.bitCount(v) % 2 == 0 ? 1 : 0);
		}
		bits.append("00000000000000000000");
		if (backwards)
			bits.reverse();
		// F2F: a reversal at every bit cell and one more in the middle of a 1; the swipe speeds up
		double t = 22050, cell = 80;
		int polarity = 1;
		for (int i = 0; i < bits.length(); i++, cell *= 0.997) {
			double[] at = bits.charAt(i) == '1' ? new double[] { t, t + cell / 2 } : new double[] { t };
			for (double p : at) {
				for (int k = -12; k <= 12; k++)
					sound[(int) p + k] += (short) (polarity * 9000 * Math.exp(-k * k / 18.0));
				polarity = -polarity;
			}
			t += cell;
		}
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			int pos;

			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++, pos++)
					data[offset + i] = pos < sound.length ? sound[pos] : 0;
				return size;
			}
		});
	}

	/** Draws a stroke on the signature pad. */
	private static void sign() {
		TouchView pad = Ui.views(Ui.root(), TouchView.class).get(0);
		long now = SystemClock.uptimeMillis();
		int[] actions = { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP };
		for (int i = 0; i < 3; i++)
			pad.dispatchTouchEvent(MotionEvent.obtain(now, now, actions[i], 10 + 30 * i, 10 + 20 * i, 0));
	}

	/** Presses the button with exactly this text. */
	private static void press(String text) {
		see(text);
		for (Button b : Ui.views(Ui.root(), Button.class))
			if (text.equals(b.getText().toString())) {
				b.performClick();
				AppHost.settle();
				return;
			}
		throw new AssertionError("no button " + text + "\n" + Ui.screen());
	}

	private static View row(String text) {
		for (View v : Ui.views(Ui.root(), android.widget.TableRow.class))
			if (AppHost.texts(v).contains(text))
				return v;
		throw new AssertionError("no row " + text);
	}

	/** Registration (payout card, e-mail, reader's code), then changes of settings by SMS code. */
	@Test
	public void configure() {
		bank = Ui.loggedIn(LOGIN, "secret12");
		click("I accept VISA/MasterCard");
		click("Configure accept payments");
		shown(SettingsWindow.class);
		Ui.choose(0, "(*2222)");
		type("E-mail", "shop@petrenko.ua");
		Ui.views(Ui.root(), CheckBox.class).get(0).performClick();
		type("Enter activation code", "31415926");
		click("Save");
		shown(IPAYMenuWindow.class);
		Merchant m = IPayServer.get().merchant(customer(LOGIN));
		assertEquals(PAYOUT, m.payNumber);
		assertTrue(m.active);

		click("Configure accept payments");
		shown(SettingsWindow.class);
		Ui.choose(0, "(*4444)");
		type("E-mail", "sales@petrenko.ua");
		click("Save");
		see("The code sent to you in SMS message");
		type("Verification code", bank.lastCode(LOGIN));
		click("Save");
		see("operation complete");
		assertEquals("5168742233334444", m.payNumber);
		assertEquals("sales@petrenko.ua", m.email);

		Ui.back();
		Ui.back();
		click("Configure accept payments");
		Ui.choose(0, "26001052612345");
		click("Save");
		type("Verification code", bank.lastCode(LOGIN));
		click("Save");
		see("operation complete");
		assertEquals("26001052612345", m.payNumber);
	}

	/** A customer with one card registers it as the payout and takes a payment by the manual form. */
	@Test
	public void oneCardCustomerRegistersAndIsPaid() {
		bank = Ui.loggedIn(PAYER, "client12");
		click("I accept VISA/MasterCard");
		click("Configure accept payments");
		type("E-mail", "shop@bondar.ua");
		Ui.views(Ui.root(), CheckBox.class).get(0).performClick();
		type("Enter activation code", "27182818");
		click("Save");
		shown(IPAYMenuWindow.class);
		assertEquals(BONDAR, IPayServer.get().merchant(customer(PAYER)).payNumber);
		click("Receive payment");
		click("Manual input");
		type("Card number", VISA);
		type(1, "11");
		type(2, "27");
		type("Amount of payment", "100");
		type("Phone number", "+380931112233");
		press("Pay");
		see("100 UAH");
		assertEquals(new BigDecimal("2597.25"), amt(PAYER, BONDAR));
	}

	/** The reader is plugged in while the dialog asks for it; the swiped card pays, then signs. */
	@Test
	public void receiveBySwipe() {
		Merchant m = openAsMerchant();
		click("Receive payment");
		see("Insert a reader in audio jack on your phone");
		swipe(";" + VISA + "=27121010000000000000?", false);
		plugReader();
		shown(SendPaymentWindow.class);
		see("Card been read");
		see("(* 1111)");
		type("Amount of payment", "150.00");
		type("Purpose", "Coffee beans");
		type("Phone number", "+380931112233");
		press("Pay");
		shown(ResultWindowIpay.class);
		see("150.00 UAH");
		assertEquals(new BigDecimal("5145.87"), amt(LOGIN, PAYOUT));
		see(m.payments.get(0).id);
		click("To sign a payment");
		type("Client's e-mail", "client@mail.ua");
		sign();
		click("Confirm");
		see("Check is successfully sent to the\ne-mail client@mail.ua");
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		shown(IPAYMenuWindow.class);
		assertEquals("client@mail.ua", m.payments.get(0).receiptEmail);
	}

	/** No reader: the manual form, retyped after a refused phone; a large payment is confirmed by SMS code. */
	@Test
	public void receiveByManualForm() {
		openAsMerchant();
		click("Receive payment");
		click("Manual input");
		shown(SendPaymentWindow.class);
		type("Card number", VISA);
		type(1, "11");
		type(2, "27");
		type("Amount of payment", "600");
		type("Phone number", "0631234567");
		press("Pay");
		see("Wrong phone number");
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		type("Card number", BONDAR);
		type(1, "09");
		type(2, "27");
		type("Phone number", PAYER);
		press("Pay");
		see("Phone client");
		type("Verification code", bank.lastCode(PAYER));
		press("Pay");
		shown(ResultWindowIpay.class);
		see("600 UAH");
		assertEquals(new BigDecimal("1900.00"), amt(PAYER, BONDAR));
		assertEquals(new BigDecimal("5583.50"), amt(LOGIN, PAYOUT));
	}

	/** The archive lists the received payments; a row opens its details. */
	@Test
	public void archive() throws Exception {
		openAsMerchant();
		IPayServer s = IPayServer.get();
		String session = s.openSession(customer(LOGIN));
		s.answer(new JSONObject().put("action", "pay_create").put("p24session", session).put("card", VISA).put("exp_date", "1127")
				.put("amount", "80").put("currency", "UAH").put("phone", "380931112233").put("description", "Tea").toString());
		s.answer(new JSONObject().put("action", "pay_confirm").put("p24session", session).toString());
		click("Payment archiv");
		see("80.00 UAH");
		click("*1111");
		shown(TransactionDetailWindow.class);
		see("Tea");
		see("2.20");
		see("Successful");
	}

	/** Until registered, receiving and the archive are shut; a wrong reader's code is refused. */
	@Test
	public void newCustomerMustRegisterWithAValidCode() {
		bank = Ui.loggedIn(LOGIN, "secret12");
		click("I accept VISA/MasterCard");
		assertFalse(row("Receive payment").hasOnClickListeners());
		assertFalse(row("Payment archiv").hasOnClickListeners());
		click("Configure accept payments");
		Ui.choose(0, "(*2222)");
		type("E-mail", "shop@petrenko.ua");
		Ui.views(Ui.root(), CheckBox.class).get(0).performClick();
		type("Enter activation code", "12345678");
		click("Save");
		see("Error. Please try again later");
		assertNull(IPayServer.get().merchant(customer(LOGIN)));
	}

	/** A swipe the wrong way round still reads; a noise is not taken for a card. */
	@Test
	public void backwardSwipeReadsAndNoiseFails() {
		openAsMerchant();
		swipe(";" + VISA + "=27121010000000000000?", true);
		plugReader();
		click("Receive payment");
		see("(* 1111)");
		Ui.back();
		shown(IPAYMenuWindow.class);
		ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
			Random rnd = new Random(3);

			@Override
			public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
				for (int i = 0; i < size; i++)
					data[offset + i] = (short) (rnd.nextInt(20001) - 10000);
				return size;
			}
		});
		click("Receive payment");
		see("Failed to read a card.");
	}

	/** The form refuses a card failing the checksum; a wrong SMS code or no money is no payment. */
	@Test
	public void manualFormRulesAndRefusedPayments() {
		openAsMerchant();
		click("Receive payment");
		click("Manual input");
		type("Card number", "4149437877778889");
		type(1, "09");
		type(2, "27");
		press("Pay");
		see("Wrong card number");
		Ui.dialogButton(android.content.DialogInterface.BUTTON_POSITIVE);
		type("Card number", BONDAR);
		type("Amount of payment", "3000");
		type("Phone number", PAYER);
		press("Pay");
		type("Verification code", "0000".equals(bank.lastCode(PAYER)) ? "1111" : "0000");
		press("Pay");
		see("Incorrect OTP");
		Ui.back();
		Ui.back();
		type("Amount of payment", "3000");
		type("Phone number", PAYER);
		press("Pay");
		type("Verification code", bank.lastCode(PAYER));
		press("Pay");
		see("Transaction fails, the processing error");
		assertEquals(new BigDecimal("2500.00"), amt(PAYER, BONDAR));
		assertEquals(new BigDecimal("5000.00"), amt(LOGIN, PAYOUT));
	}

	/** The reader's last try smooths the swipe as AReader does; a flat signal stays as it is. */
	@Test
	public void combKeepsAFlatSignal() {
		short[] flat = new short[10];
		Arrays.fill(flat, (short) 900);
		assertArrayEquals(flat, SignalUtil.comb(3, flat));
	}
}
