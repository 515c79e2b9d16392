package ua.renlalix.cashing;

import android.content.Intent;
import android.hardware.Camera;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import bank.BankData.Record;
import bank.BankServer;
import host.AppHost;
import ua.renlalix.Ui;
import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.camera.CameraCR;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static ua.renlalix.Ui.click;
import static ua.renlalix.Ui.see;

/** Cashing a cheque: photos of both sides and a card, held by the bank for checking. */
@RunWith(RobolectricTestRunner.class)
public class CashingTest {

	/** Takes a photo with the camera screen the window started. */
	private static void photo() {
		Intent started = shadowOf(PluginManager.getInstance().getCurrActivity()).getNextStartedActivity();
		assertEquals(CameraCR.class.getName(), started.getComponent().getClassName());
		CameraCR cam = Robolectric.buildActivity(CameraCR.class, started).setup().get();
		Ui.views(cam.getWindow().getDecorView(), android.widget.Button.class).get(0).performClick();
		assertTrue(cam.isFinishing());
		AppHost.settle();
	}

	/** Continue needs both photos; then the cheque goes to the bank for the chosen card. */
	@Test
	public void cashCheque() {
		BankServer bank = Ui.loggedIn("+380501112233", "secret12");
		click("New services");
		click("Cashing Google receipts");
		Ui.press("Continue");
		see("No images selected for transfer");
		ShadowDialog.getLatestDialog().dismiss();
		Ui.press("Click to take a picture");
		photo();
		see("Photo uploaded. Repeat?");
		Ui.press("Click to take a picture");
		photo();
		Ui.choose(0, "Dollar");
		Ui.press("Continue");
		see("operation complete");
		Record r = bank.data.byLogin("+380501112233", "PB").archive.get(0);
		assertEquals("receipt", r.kind);
		assertEquals("5168742233334444", r.card);
		assertEquals("wt", r.state);
	}

	/** The camera screen lets the camera go while in the background and takes it again on return. */
	@Test
	public void cameraIsFreedInTheBackground() {
		Ui.loggedIn("+380501112233", "secret12");
		click("New services");
		click("Cashing Google receipts");
		Ui.press("Click to take a picture");
		Intent started = shadowOf(PluginManager.getInstance().getCurrActivity()).getNextStartedActivity();
		ActivityController<CameraCR> cam = Robolectric.buildActivity(CameraCR.class, started).setup();
		Camera held = ReflectionHelpers.getField(cam.get(), "camera");
		cam.pause().stop();
		assertTrue(shadowOf(held).isReleased());
		cam.start().resume();
		Ui.views(cam.get().getWindow().getDecorView(), android.widget.Button.class).get(0).performClick();
		assertTrue(cam.get().isFinishing());
		AppHost.settle();
		see("Photo uploaded. Repeat?");
	}
}
