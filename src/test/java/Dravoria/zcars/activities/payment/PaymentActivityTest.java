/*
 * Tests the payment screens with a rider signed in before each test. It covers the list of cash,
 * company account and saved cards, the tick that marks the chosen method, adding a card or a
 * company account through their forms, and the promo dialog. Cards are added straight through the
 * web service by addCard, while the company account is either set up through stored preferences or
 * signed in through its screen. cards() waits for the list to load before any row is read, and
 * pause().resume() on a kept controller makes the screen list what was added meanwhile.
 */
package Dravoria.zcars.activities.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import Dravoria.zcars.R;
import Dravoria.zcars.TestSupport;
import Dravoria.zcars.models.CardAddRequest;
import Dravoria.zcars.models.User;
import Dravoria.zcars.utils.BasePreferenceHelper;
import Dravoria.zcars.utils.retrofit.WebServiceFactory;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaymentActivityTest {

    /** An expiry year the cards are valid in. */
    private static final String YEAR = String.valueOf(Calendar.getInstance().get(Calendar.YEAR) + 3);

    private Application app;
    private BasePreferenceHelper preferences;
    private String phone;

    @Before
    public void signIn() throws Exception {
        app = RuntimeEnvironment.getApplication();
        phone = TestSupport.signIn(app);
        preferences = new BasePreferenceHelper(app);
    }

    private void addCard(String number) throws Exception {
        // Company id and phone come from the signed-in rider, so the card is stored against that
        // rider.
        User user = preferences.getUser().getContent().get(1).getUser();
        assertTrue(WebServiceFactory.getWebServiceInstanceWithCustomInterceptor(app, TestSupport.startServer())
                .addCard(new CardAddRequest("Test Rider", number, 12, Integer.parseInt(YEAR), phone, user.getCompanyID(), "123"))
                .execute().isSuccessful());
    }

    @Test
    public void listsCashAccountAndCardsAndTapMovesTheTick() throws Exception {
        addCard("4242424242424242");
        // These two preferences alone make the list show a company account row, without signing
        // into one.
        preferences.setBooleanPrefrence("kPaymentAccount_isAdded", true);
        preferences.setStringPrefrence("kPaymentAccount_CustomerName", "Acme Widgets Ltd");

        // Three rows: cash first, then the company account, then the card shown by its last four
        // digits.
        ListView cards = cards(Robolectric.buildActivity(PaymentActivity.class).setup().get(), 3);
        assertEquals("Cash", title(cards, 0));
        assertEquals("Acme Widgets Ltd", title(cards, 1));
        assertEquals("**** 4242", title(cards, 2));

        // Ticking cash first shows that a later tap moves the tick rather than adding a second
        // one.
        cards.getChildAt(0).findViewById(R.id.card_container).performClick();
        assertTrue(ticked(cards, 0));
        cards.getChildAt(2).findViewById(R.id.card_container).performClick();
        assertFalse(ticked(cards, 0));
        assertTrue(ticked(cards, 2));
        // Choosing a card stores its type, last four digits and server id in preferences.
        assertEquals("Visa", preferences.getStringPrefrence("card_type"));
        assertEquals("4242", preferences.getStringPrefrence("card_number"));
        assertTrue(preferences.getIntegerPrefrence("card_id") > 0);
    }

    @Test
    public void ofTwoCardsOfOneTypeOnlyTheChosenOneIsTicked() throws Exception {
        addCard("4242424242424242");
        addCard("4012888888881881");
        ListView cards = cards(Robolectric.buildActivity(PaymentActivity.class).setup().get(), 3);
        // Row 1 is the first card; both cards are Visa, so matching the choice by type alone would
        // tick row 2 as well.
        cards.getChildAt(1).findViewById(R.id.card_container).performClick();

        // A freshly built screen must restore the choice from what the tap stored.
        cards = cards(Robolectric.buildActivity(PaymentActivity.class).setup().get(), 3);
        assertTrue(ticked(cards, 1));
        assertFalse(ticked(cards, 2));
    }

    @Test
    public void addedCardIsListedOnReturn() {
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class).setup();
        // One row, cash only, before anything is added.
        cards(payment.get(), 1);
        Activity chooser = next(payment.get(), R.id.tvAddPaymentMethod, AddPaymentMethodActivity.class);
        // On the chooser the card option is the view tvCash; it opens the card form.
        Activity form = next(chooser, R.id.tvCash, CreditCardDetailActivity.class);

        fill(form, "Test Rider", "5555555555554444", "11", YEAR, "321");
        form.findViewById(R.id.fabProgressCircle).performClick();
        TestSupport.idleUntil(form::isFinishing);

        // Pausing and resuming the same screen makes it reload, so the new card appears as row 1
        // after cash.
        payment.pause().resume();
        assertEquals("**** 4444", title(cards(payment.get(), 2), 1));
    }

    @Test
    public void emptyOrDeclinedCardShowsToast() {
        Activity form = Robolectric.buildActivity(CreditCardDetailActivity.class).setup().get();
        // The blank expiry year makes the form refuse before any server call.
        fill(form, "Test Rider", "4000000000000002", "11", "", "123");
        form.findViewById(R.id.fabProgressCircle).performClick();
        TestSupport.idle();
        assertEquals("Please fill the required fields", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.etExpiry)).setText(YEAR);
        form.findViewById(R.id.fabProgressCircle).performClick();
        // With every field filled, the request goes out and the server declines this number; the
        // form stays open.
        TestSupport.idleUntil(() -> "Your card was declined.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    @Test
    public void addedCompanyAccountIsStoredAndListed() {
        ActivityController<PaymentActivity> payment = Robolectric.buildActivity(PaymentActivity.class).setup();
        cards(payment.get(), 1);
        Activity account = next(payment.get(), R.id.tvCompanyAcc, AddCompanyAccountActivity.class);

        signInAccount(account, "acme.travel", "Acme-2024");
        TestSupport.idleUntil(account::isFinishing);
        assertEquals("Company Account Added", ShadowToast.getTextOfLatestToast());
        // The flag, customer id and email are stored under the same keys the list and the booking
        // request read.
        assertTrue(preferences.getBooleanPrefrence("kPaymentAccount_isAdded"));
        assertEquals(9001L, preferences.getLongPrefrence("kPaymentAccount_CustomerId"));
        assertEquals("travel@acme.example", preferences.getStringPrefrence("kPaymentAccount_UserEmail"));

        payment.pause().resume();
        assertEquals("Acme Widgets Ltd", title(cards(payment.get(), 2), 1));
    }

    @Test
    public void wrongCompanyPasswordShowsServerMessage() {
        Activity account = Robolectric.buildActivity(AddCompanyAccountActivity.class).setup().get();
        signInAccount(account, "acme.travel", "wrong");
        // The server's own rejection text becomes the toast, and nothing is stored.
        TestSupport.idleUntil(() -> "Invalid user name or password.".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(account.isFinishing());
        assertFalse(preferences.getBooleanPrefrence("kPaymentAccount_isAdded"));
    }

    @Test
    public void promoDialogClosesOnCancel() {
        Activity payment = Robolectric.buildActivity(PaymentActivity.class).setup().get();
        payment.findViewById(R.id.tvPromoCode).performClick();
        TestSupport.idle();
        // The promo dialog is a DialogFragment added under the tag PromoFragment.
        DialogFragment promo = (DialogFragment) payment.getFragmentManager().findFragmentByTag("PromoFragment");
        assertTrue(promo.getDialog().isShowing());

        promo.getDialog().findViewById(R.id.btnCancel).performClick();
        TestSupport.idle();
        assertNull(payment.getFragmentManager().findFragmentByTag("PromoFragment"));
    }

    /** Waits for the list to hold count rows with no loader left over it, and lays them out. */
    private static ListView cards(Activity payment, int count) {
        ListView cards = payment.findViewById(R.id.lvCards);
        // A loader dialog can still be showing after the count matches; waiting until none shows
        // keeps clicks from landing while it is up.
        TestSupport.idleUntil(() -> cards.getAdapter() != null && cards.getAdapter().getCount() == count
                && ShadowDialog.getShownDialogs().stream().noneMatch(Dialog::isShowing));
        // The ListView has no child views under the test runner until populateItems lays them out,
        // and getChildAt needs them.
        shadowOf(cards).populateItems();
        return cards;
    }

    private static String title(ListView cards, int row) {
        return ((TextView) cards.getChildAt(row).findViewById(R.id.tvTitle)).getText().toString();
    }

    private static boolean ticked(ListView cards, int row) {
        View tick = cards.getChildAt(row).findViewById(R.id.imgTick);
        // A row counts as ticked when its background shares a constant state with the tick
        // drawable; a missing background means not ticked.
        return tick.getBackground() != null && tick.getBackground().getConstantState()
                == tick.getContext().getDrawable(R.drawable.ic_select_tick).getConstantState();
    }

    /** Taps a view and starts the screen it opens, as the system would. */
    private static <T extends Activity> T next(Activity from, int view, Class<T> expected) {
        from.findViewById(view).performClick();
        TestSupport.idle();
        // The shadow only records the start; the activity is built here from that same intent,
        // extras included.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(expected.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(expected, intent).setup().get();
    }

    private static void fill(Activity form, String name, String number, String month, String year, String cvv) {
        ((EditText) form.findViewById(R.id.etCardName)).setText(name);
        ((EditText) form.findViewById(R.id.etCardNo)).setText(number);
        ((EditText) form.findViewById(R.id.etExpiryMonth)).setText(month);
        ((EditText) form.findViewById(R.id.etExpiry)).setText(year);
        ((EditText) form.findViewById(R.id.etCvv)).setText(cvv);
    }

    private static void signInAccount(Activity account, String user, String password) {
        ((EditText) account.findViewById(R.id.etUsername)).setText(user);
        ((EditText) account.findViewById(R.id.etPassword)).setText(password);
        account.findViewById(R.id.fabProgressCircle).performClick();
    }
}
