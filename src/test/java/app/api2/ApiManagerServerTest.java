/*
 * Each test starts a new TellaniaServer from the same data directory and stores its address in the
 * CUSTOM_WEB_DOMAIN preference. Only then does it build ApiManager, so every Retrofit service that
 * ApiManager hands out talks to that local server. Calls end in blockingGet, which runs each
 * request to completion on the test thread before the HTTP code or body is checked. State that one
 * call creates on the server (a sent code, a taken id, a session cookie) is read back by later
 * calls in the same test, and tearDown stops the server after each test.
 */
package app.api2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.api.RequestJoin;
import app.api.RequestVerificationsPhoneConfirm;
import app.api.RequestVerificationsPhoneSend;
import app.api.ResponseVerificationsPhoneConfirm;
import app.util.PrefsUtil;
import java.io.File;
import java.util.List;
import java.util.Map;
import member.ResponseMemberLogin;
import quaremex.RequestInterestCorporation;
import quaremex.SearchConditionData;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import retrofit2.Response;
import server.TellaniaServer;

/**
 * The app's API layer against the server replacement: the custom-domain setting (what the splash's
 * dev-domain dialog stores) points ApiManager at the server started here on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerServerTest {
    private TellaniaServer server;
    private ApiManager api;

    @Before
    public void setUp() throws Exception {
        // Port 0 asks for any free port, so the actual port is read from server.port() only after
        // start.
        server = new TellaniaServer(0, new File("../stubs/server/data"));
        server.start();
        // The address is stored before ApiManager is constructed, and setUp keeps that order. The
        // trailing slash matters because Retrofit base URLs must end with '/'.
        PrefsUtil.INSTANCE.putString("CUSTOM_WEB_DOMAIN", "http://127.0.0.1:" + server.port() + "/");
        api = new ApiManager();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Sign-up: a free id, phone verification with the code sent, then the id is taken. */
    @Test
    public void signUpTakesTheIdAfterPhoneVerification() {
        RecruitmentApi bff = api.getApiAmBffDisplayService();
        // "newbie9" is absent from the data, so it starts out free; "jobseeker1" is an existing
        // member, the one that logs in below.
        assertTrue(bff.checkMemberId("newbie9").blockingGet().body().getAvailable());
        assertFalse(bff.checkMemberId("jobseeker1").blockingGet().body().getAvailable());

        RequestVerificationsPhoneSend send = new RequestVerificationsPhoneSend();
        send.setPhoneNumber("01055556666");
        assertTrue(bff.sendPhoneVerification(send).blockingGet().isSuccessful());

        // A code that matches no sent code gets 400 and yields no verification id.
        RequestVerificationsPhoneConfirm wrong = new RequestVerificationsPhoneConfirm("01055556666", "000000x", "INDIVIDUAL_SIGN_UP");
        assertEquals(400, bff.confirmPhoneVerification(wrong).blockingGet().code());
        // server.sentCode returns the code the server recorded for this number when the send call
        // above ran.
        RequestVerificationsPhoneConfirm confirm = new RequestVerificationsPhoneConfirm("01055556666", server.sentCode("01055556666"), "INDIVIDUAL_SIGN_UP");
        Response<ResponseVerificationsPhoneConfirm> confirmed = bff.confirmPhoneVerification(confirm).blockingGet();
        assertNotNull(confirmed.body().getId());

        // The confirmation's id links the join to the verified phone;
        // signUpWithoutVerificationIsRefused shows that a made-up id gets 400.
        RequestJoin join = new RequestJoin("newbie9", "newbie9@example.com", "pw12345!", "New Bie", "01055556666",
                confirmed.body().getId(), "", null);
        assertTrue(bff.signUp(join).blockingGet().isSuccessful());
        assertFalse(bff.checkMemberId("newbie9").blockingGet().body().getAvailable());
        // Sending the identical join again gets 409 once the id is taken.
        assertEquals(409, bff.signUp(join).blockingGet().code());
    }

    /** A sign-up without a confirmed phone verification is refused. */
    @Test
    public void signUpWithoutVerificationIsRefused() {
        RequestJoin join = new RequestJoin("other1", "o@example.com", "pw12345!", "Other", "01011112222", "forged-id", "", null);
        assertEquals(400, api.getApiAmBffDisplayService().signUp(join).blockingGet().code());
        // The refused join leaves the id free, so a 400 reserves nothing.
        assertTrue(api.getApiAmBffDisplayService().checkMemberId("other1").blockingGet().body().getAvailable());
    }

    /** Login through ApiManager: a wrong password is refused, the right one gives the member. */
    @Test
    public void loginChecksThePassword() {
        assertEquals(401, api.requestAutoLogin(0, "jobseeker1", "wrong", "", "", "", "", "", "").blockingGet().code());
        Response<ResponseMemberLogin> ok = api.requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet();
        assertEquals("jobseeker1", ok.body().getMemberId());
        // getMemberNo returns an Integer, so it is compared with a boxed 1001 rather than an int.
        assertEquals(Integer.valueOf(1001), ok.body().getMemberNo());
        assertEquals("PERSONAL", ok.body().getMemberType().getKey());
    }

    /** Keyword search: only the posts that name the keyword come back. */
    @Test
    public void keywordSearchFiltersPosts() {
        SearchConditionData.Condition condition = new SearchConditionData.Condition();
        condition.getDetailCondition().setIncludeKeyword("cafe");
        // The body comes back untyped, as nested maps and lists, so numbers inside it are doubles
        // and recruitNo compares as 5001.0.
        Map<?, ?> body = (Map<?, ?>) api.getApiHttpsMsaGeneralService().searchRecruitCondition(condition).blockingGet().body();
        List<?> posts = (List<?>) body.get("collection");
        // Only posts 5001 and 5003 contain the keyword, and they come back in that order.
        assertEquals(2, posts.size());
        assertEquals(5001.0, ((Map<?, ?>) posts.get(0)).get("recruitNo"));
        assertEquals(5003.0, ((Map<?, ?>) posts.get(1)).get("recruitNo"));
    }

    /** The login's session cookie goes with later requests (WebView cookie store) until logout. */
    @Test
    public void sessionCookieLastsUntilLogout() {
        RequestInterestCorporation corp = new RequestInterestCorporation(3001, null);
        InterestApiService personal = api.getApiHttpsMsaPersonalService();
        // The same service object is used throughout, so the answer moves from 401 to 200 and back
        // only because the cookie sent with each request changes with login and logout.
        assertEquals(401, personal.addInterestCorporation(corp).blockingGet().code());
        api.requestAutoLogin(0, "jobseeker1", "pass1234!", "", "", "", "", "", "").blockingGet();
        assertEquals(200, personal.addInterestCorporation(corp).blockingGet().code());
        api.requestLogoutMsa().blockingGet();
        assertEquals(401, personal.addInterestCorporation(corp).blockingGet().code());
    }
}
