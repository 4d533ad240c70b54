/*
 * Stores RTB provider signals in a shared BundleHolder, keyed by provider type name. It counts the
 * latch down on both success and failure, so a waiting thread is released either way.
 */
package ad.mediation

import com.naver.gfpsdk.mediation.RtbProviderConfiguration
import com.naver.gfpsdk.mediation.SignalListener
import app.toolkit.BundleHolder
import java.util.concurrent.CountDownLatch

/**
 * コンストラクタ(latch, cache, config)でインスタンス化され、SignalListenerを実装してシグナル取得の成功・失敗を処理するクラス。onSuccess(signals)では成功したシグナル文字列をcacheに保存してlatchをカウントダウンし、onFailure(error)では失敗をログに記録してlatchをカウントダウンすることで待機中のスレッドに完了を通知する。
 */
internal class SignalCallback(
    val latch: CountDownLatch,
    val cache: BundleHolder,
    val config: RtbProviderConfiguration,
) : SignalListener {
    override fun onFailure(error: String) {
        com.naver.ads.NasLogger.a_3.f(com.naver.gfpsdk.internal.e0_2.b_5, "Failed to get signals: ".plus(error))
        latch.countDown()
    }

    override fun onSuccess(signals: String) {
        val key = config.providerType.name
        // Locks on the shared holder for each write; a second success for the same provider type
        // replaces the earlier signals.
        synchronized(cache) { cache.source.putString(key, signals) }
        latch.countDown()
    }
}
