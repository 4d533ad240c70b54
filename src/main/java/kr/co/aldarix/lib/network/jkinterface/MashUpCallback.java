package kr.co.aldarix.lib.network.jkinterface;

/**
 * MashUp 처리 결과를 전달받는 콜백 인터페이스.
 */
public interface MashUpCallback {
    void onMashUpCallbackSuccess(int resultCode, String applyID, Object resultMessage);

    /**
     * Failure reports both a result code and a separate status code, and carries no message
     * object.
     */
    void onMashUpCallbackFail(int resultCode, int statusCode, String applyID);
}
