package app.task;

import java.util.HashSet;

import org.json.JSONObject;

public abstract class AdTaskBase extends AsyncTaskBase {

    public final HashSet<String> adIds;// 대상 광고 세션 ID들

    public final JSONObject adJson;// 요청된 JSON

    public final long timestamp;// 광고 상태의 갱신 시각과 비교되는 요청 시각

    /**
     * adIds must be non-null. The copy keeps later changes by the caller out of this task.
     */
    public AdTaskBase(Listener listener,
                      HashSet<String> adIds,
                      JSONObject adJson,
                      long timestamp) {
        super(listener);

        // 전달받은 집합의 복사본을 가진다.
        this.adIds = new HashSet<>(adIds);

        this.adJson = adJson;
        this.timestamp = timestamp;
    }

}
