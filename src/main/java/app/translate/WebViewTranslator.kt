/*
 * Translates Korean text into a user-chosen language with an ML Kit on-device translator, gated by
 * a stored preference and by the saved corp type. Single strings go through translateOrCallback,
 * which checks the in-memory cache and the ready gate and then hands off to
 * translateWithDictionary; that method rewrites currency amounts and dictionary terms before
 * calling ML Kit and routes the result to listener objects. WebViews get a script injected by
 * translateWebView, debounced per WebView, that gathers visible Hangul text and passes it to a
 * page-side translateText bridge. The translator field, the ready flag, translationCache and the
 * per-WebView state map are shared by all callers. The ML Kit path is used only after
 * downloadTranslationModel has created a client and ready has been set to true by other code.
 */
package app.translate

import android.webkit.WebView
import androidx.core.content.edit
import app.callback.MultiCallback
import app.callback2.WebSettingsHandler
import app.listener.FailureHandler
import app.recent.LoginPreferences
import app.ui.compose.DictionaryResult
import app.util.Logger2.printDebug
import app.util.Logger2.printError
import app.util.PrefsUtil
import com.tellania.app.TellaniaApp
import com.tellania.app.ui.laboratory.LaboratoryActivity
import com.google.android.gms.common.internal.Preconditions
import com.google.mlkit.common.model.DownloadConditions
import com.google.mlkit.nl.translate.Translation
import com.google.mlkit.nl.translate.Translator
import com.google.mlkit.nl.translate.TranslatorOptions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.math.BigDecimal

/**
 * Process-wide singleton, so every screen and WebView shares one translator client, one cache and
 * one state map; none of these are guarded by locks, so calls are expected to come from one
 * thread.
 */
object WebViewTranslator {
    /**
     * On the JVM this property's getter would otherwise be named getTranslator(), which clashes
     * with the getTranslator() function below, so the getter is renamed; Java callers read the raw
     * client through getTranslatorProperty() while getTranslator() applies the ready gate.
     */
    @get:JvmName("getTranslatorProperty") var translator: Translator? = null
    /**
     * Gate read by getTranslator(); while it is false every ML Kit translation is bypassed and
     * callers receive their original text. Nothing in this object sets it to true, including a
     * successful model download.
     */
    var ready = false
    /**
     * Used only to show progress and errors during a model download; the safe calls mean a null
     * value skips that UI feedback without failing the download.
     */
    var laboratoryActivity: LaboratoryActivity? = null
    
    // WebView별 번역 상태
    data class WebViewTranslationState(
        var isTranslating: Boolean = false, // 현재 WebView의 번역 상태
        var lastUrl: String? = null, // 마지막으로 번역한 URL
        var lastTranslationTime: Long = 0, // 마지막 번역 시작 시간
        var job: Job? = null // 현재 번역 작업 (Job)
    )
    
    // WebView별 번역 상태를 저장하는 맵
    private val webViewStates = mutableMapOf<String, WebViewTranslationState>()
    /**
     * Wait between accepting a WebView translation request and injecting the script, presumably so
     * the page can finish rendering; a newer request for the same WebView during this wait cancels
     * the older one before its script runs.
     */
    private const val DEFAULT_DELAY_MS = 2500L

    /**
     * Maps original Korean text to its translation. This object only reads the map, in
     * getTranslation and translateOrCallback; a hit is returned even when the translator is not
     * ready.
     */
    val translationCache = mutableMapOf<String, String>()

    /**
     * Creates a Korean-to-languageCode translator client, stores it in translator, and starts
     * fetching the model. The call returns before the download finishes; the outcome is reported
     * only through the listeners attached below, and ready is not changed here.
     */
    fun downloadTranslationModel(languageCode: String) {
        try {
            printDebug("Translation model download started for language: $languageCode")
            // The progress UI is shown before any client work, so on the success and failure paths
            // the listeners or showError are what the activity relies on to move out of that
            // state.
            laboratoryActivity?.showProgress()
            // The source language is fixed to Korean; languageCode is passed to ML Kit as given,
            // so an empty or unsupported code is rejected by the builder or later by ML Kit and
            // lands in the catch block or the failure listener.
            val options = TranslatorOptions.Builder()
                .setSourceLanguage(Preconditions.checkNotNull("ko"))
                .setTargetLanguage(Preconditions.checkNotNull(languageCode))

                .build()
            // Each call replaces the stored client, so after switching languages only the most
            // recent client is reachable through translator and getTranslator().
            translator = Translation.getClient(options)
            // Default conditions add no requirement such as Wi-Fi or charging, so the model may
            // download over any network.
            val conditions = DownloadConditions.Builder().build()
            // Listeners attached to a Task without an executor run on the main thread, which lets
            // WebSettingsHandler and FailureHandler touch UI; the safe calls only matter if
            // translator were null, which cannot happen right after the assignment above.
            translator?.downloadModelIfNeeded(conditions)?.addOnSuccessListener(
                WebSettingsHandler(
                    MultiCallback(languageCode, 2), 1
                )
            )?.addOnFailureListener(FailureHandler())
        } catch (e: Throwable) {
            // Any Throwable is caught here, including Errors, so a failure while building options
            // or the client never propagates to the caller of setSelectedLanguage.
            printError("Exception during translation model download: ${e.message}")
            e.printStackTrace()
            // 예외 발생 시 실패 리스너 직접 호출
            if (e is Exception) {
                printDebug("Calling operation failure listener due to exception")
                // Only Exception subclasses reach the activity's error display; an Error such as
                // an out-of-memory condition is logged and printed but produces no UI message,
                // leaving the progress display shown earlier to other code.
                laboratoryActivity?.showError(e)
            }
        }
    }

    /**
     * This returns null until ready is true, even when a client already exists. translateOrCallback then returns
     * the original text.
     */
    fun getTranslator(): Translator? {
        // Reading translator directly would ignore the gate, so code that needs the guard must go
        // through this function rather than the renamed property getter.
        return if (ready) translator else null
    }

    /**
     * Stored language code chosen by the user; an absent key yields an empty string, and the elvis
     * covers the nullable type that SharedPreferences.getString declares.
     */
    fun getSelectedLanguage(): String {
        return PrefsUtil.mPreferences.getString("SELECTED_LANGUAGE", "") ?: ""
    }

    /**
     * Synchronous, cache-only lookup: it never starts a translation, so text not yet in
     * translationCache comes back unchanged. Empty input and a disabled feature both short-circuit
     * to the input before the cache is consulted.
     */
    fun getTranslation(originalText: String): String {
        if (originalText.isEmpty() || !isLabTranslateEnabled()) {
            return originalText
        }
        return translationCache[originalText] ?: originalText
    }

    /**
     * The corp-type check comes first, so for saved corp types 1 and 2 the feature reports
     * disabled no matter what the LAB_TRANSLATE preference holds; every other corp type follows
     * the preference, which defaults to false when unset.
     */
    fun isLabTranslateEnabled(): Boolean {
        if (LoginPreferences.getSavedCorpType() == 1 || LoginPreferences.getSavedCorpType() == 2) {
            return false
        }
        return PrefsUtil.mPreferences.getBoolean("LAB_TRANSLATE", false)
    }

    /**
     * Writes the new code and downloads its model only when the value actually changes; calling
     * again with the current code is a no-op, so it does not retry a download that failed earlier.
     */
    fun setSelectedLanguage(languageCode: String) {
        if (getSelectedLanguage() != languageCode) {
            PrefsUtil.mPreferences.edit { putString("SELECTED_LANGUAGE", languageCode) }
            // When the feature is disabled the new code is still saved but no model is fetched;
            // turning the feature on later through setLabTranslateEnabled does not start a
            // download by itself.
            if (isLabTranslateEnabled()) {
                downloadTranslationModel(languageCode)
            }
        }
    }

    /**
     * Stores the flag only; it neither downloads a model, changes ready, nor clears
     * translationCache, so cached translations become visible again as soon as the flag is turned
     * back on.
     */
    fun setLabTranslateEnabled(enabled: Boolean) {
        PrefsUtil.mPreferences.edit { putBoolean("LAB_TRANSLATE", enabled) }
    }

    /**
     * Preprocesses Korean text before machine translation: currency amounts are normalised to
     * comma-grouped won values, won suffixes are swapped for FilterType.WON.value, multi-character
     * dictionary terms are replaced, and single-character terms are replaced where they stand
     * alone. The rewritten text is then sent to ML Kit and the outcome is delivered asynchronously
     * through DictionaryResult or TranslationFailureListener, which receive onResult. Text with no
     * Hangul skips all rewriting.
     */
    fun translateWithDictionary(translator: Translator, text: String, onResult: (String) -> Unit) {
        printDebug("origin text :: $text")
        val context = TellaniaApp.getContext()
        val dictionary = TranslationDictionary.getInstance(context)
        // The range 가 to 힣 covers the precomposed Hangul syllables only, so text made solely of
        // standalone jamo such as ㅋㅋ counts as having no Korean and skips preprocessing.
        val koreanPattern = Regex("[가-힣]")
        // Tests one character at a time, which gives the same answer as running the pattern once
        // over the whole text.
        val containsKorean = text.any { char -> koreanPattern.containsMatchIn(char.toString()) }
        val processedText = if (containsKorean) {
            var tempText: String
            // Each rewrite below feeds the next, so the order matters: the amounts produced by the
            // 만원 steps end in 원 and are therefore picked up again by the won-suffix steps further
            // down.
            var result = text
            // Groups are: a run of Hangul directly before the number with no space, the number
            // with an optional fraction, that fraction on its own, and the unit 만원 or 원; the last
            // two groups are the optional 만 and the 원, which destructuring ignores.
            val salaryPattern = Regex("([가-힣]+)(\\d+(\\.\\d+)?)((\ub9cc)?(\uc6d0))")
            // Example: 월급300만원 gives start 월급, number 300, unit 만원; moving the point four places
            // gives 3000000, which the reverse-chunk-reverse step turns into 3,000,000, so the
            // match becomes 월급3,000,000원. With unit 원, as in 월급5000원, the number is kept as
            // written. A fraction beyond four places is truncated by toBigInteger, so 1.23456만원
            // yields 12,345원.
            result = salaryPattern.replace(result) { matchResult ->
                val (start, number, _, unit) = matchResult.destructured
                "$start${if (unit == "만원") number.toBigDecimal().movePointRight(4).toBigInteger().toString().reversed().chunked(3).joinToString(",").reversed() else number}원"
            }
            // Handles 만원 amounts written with thousands separators and not already rewritten by
            // the step above, for example 1,500만원 or 1.5만원 at the start of the text or after a
            // space.
            val numberPattern = Regex("(\\d{1,3}(,\\d{3})*)(\\.\\d+)?(\ub9cc)(\uc6d0)")

            result = numberPattern.replace(result) { matchResult ->
                val (wholeNumber, digitsPart, decimalPart) = matchResult.destructured
                // Example: 1,500만원 keeps the digits 1500, adds no fraction, becomes 15000000 after
                // moving the point four places, and is written back as 15,000,000원; 1.5만원 becomes
                // 1.5, then 15000, then 15,000원.
                try {
                    // Commas are dropped before parsing, and any decimal part is kept. A string
                    // that fails to parse is treated as 0.
                    val numericValue = (wholeNumber.filter { char -> char.isDigit() } + decimalPart)
                        .toBigDecimalOrNull() ?: BigDecimal.ZERO
                    // BigDecimal keeps the multiplication by 10,000 exact, so an input like 1.1
                    // gives exactly 11000 with no floating-point remainder.
                    val valueInWon = numericValue.movePointRight(4).toBigInteger()
                    tempText = valueInWon.toString()
                    // Comma grouping works from the right: 15000000 reversed is 00000051, chunks
                    // of three are 000, 000 and 51, joined with commas and reversed again this
                    // reads 15,000,000.
                    tempText.reversed().chunked(3).joinToString(",").reversed() + "원"
                } catch (e: Exception) {
                    "${wholeNumber}${digitsPart}원"
                }
            }
            // Third pass for 만원 amounts written as plain digits with an optional fraction, such as
            // 2.5만원, which become 25,000원.
            val decimalPattern = Regex("(\\d+(\\.\\d+)?)(\ub9cc)(\uc6d0)")
            result = decimalPattern.replace(result) { matchResult ->
                val (number) = matchResult.destructured
                try {
                    val numericValue = number.filter { c -> c.isDigit() || c == '.' }.toDoubleOrNull() ?: 0.0
                    // This step uses Double and Int rather than BigDecimal: the product is
                    // truncated toward zero, and a result above Int.MAX_VALUE is clamped by toInt
                    // to 2147483647, so 300000만원 would be written as 2,147,483,647원.
                    val valueInWon = (numericValue * 10000).toInt()
                    tempText = valueInWon.toString()
                    tempText.reversed().chunked(3).joinToString(",").reversed() + "원"
                } catch (e: Exception) {
                    "${number}만원"
                }
            }
            // Matches a digit group followed by 원 and keeps only the number, replacing the 원 with
            // FilterType.WON.value; this also applies to the amounts produced by the earlier
            // steps, such as 3,000,000원.
            val wonPattern = Regex("(\\d{1,3}(,\\d{3})*)(\uc6d0)")
            result = wonPattern.replace(result) { matchResult ->
                val (numberPart) = matchResult.destructured
                "$numberPart${FilterType.WON.value}"
            }

            // Same swap for a run of digits directly followed by 원, covering amounts without
            // separators.
            val plainWonPattern = Regex("(\\d+)(\uc6d0)")
            result = plainWonPattern.replace(result) { matchResult ->
                val (numeric, unit) = matchResult.destructured
                if (unit == "원") {
                    "${numeric}${FilterType.WON.value}"
                } else {
                    matchResult.value
                }
            }

            // Multi-character dictionary terms are replaced as plain substrings, every occurrence
            // at once, in the order ByKeyLengthComparator produces; because each replacement
            // changes result before the next key is tested, a later key can match text inserted by
            // an earlier value.
            for ((key, value) in dictionary.mergedTerms.entries.sortedWith(ByKeyLengthComparator<String>())) {
                if (result.contains(key)) {
                    result = result.replace(key, value)
                }
            }
            // Builds one alternation of all single-character keys, each escaped so regex
            // metacharacters match literally. A key must be preceded by the start of text,
            // whitespace or one of the listed punctuation marks, and followed by one of those or
            // the end; the following boundary is a lookahead so it is not consumed.
            val singleCharPattern = Regex(
                "(^|[\\s.,!/?()\\[\\]])(" +
                        dictionary.singleCharTerms.keys.joinToString("|") { key ->
                            key.replace(Regex("([.*+?^$()\\[\\]{}\\\\])")) { match -> "\\" + match.value }
                        } +
                        ")(?=[\\s.,!/?()\\[\\]]|$)"
            )
            // Example with keys 가 and 나 and the text 가 나.: the first match has an empty leading
            // group at the start and term 가; because the space after it was not consumed, the next
            // match captures that space as its leading group and term 나 with the period as
            // lookahead, so both are replaced and the space is written back.
            result = singleCharPattern.replace(result) { match ->
                val leadingChar = match.groupValues[1]
                val term = match.groupValues[2]
                // The matched term is exactly one of the keys, since the escaping only affects the
                // pattern and not the captured text, so the map lookup finds an entry for it.
                val copy = dictionary.singleCharTerms[term]!!
                // The leading delimiter was consumed by the match, so it must be written back in
                // front of the replacement; it is empty only when the term sits at the start of
                // the text.
                if (leadingChar.isEmpty()) {
                    copy
                } else {
                    "$leadingChar$copy"
                }
            }
            result
        } else {
            // Text without Hangul is still sent to ML Kit unchanged, so non-Korean input costs a
            // translation call instead of returning immediately.
            text
        }

        printDebug("dictionary text :: $processedText")
        // ML Kit translates asynchronously; this method returns before onResult is called.
        val translateTask = translator.translate(processedText)
        // DictionaryResult receives the preprocessed text, while TranslationFailureListener
        // receives the untouched input text, so the two outcomes work from different strings.
        translateTask?.addOnSuccessListener(
            DictionaryResult(
                1, processedText, onResult
            )
        )?.addOnFailureListener(TranslationFailureListener(text, onResult))
    }

    /**
     * Resolves a translation for one string and always answers through callback. Empty text, a
     * disabled feature, a cache hit and a missing or not-ready translator all call back
     * synchronously before returning; only the ML Kit path calls back later from a Task listener,
     * so callers must handle both timings. The callback's return value is ignored.
     */
    fun translateOrCallback(originalText: String, callback: (String) -> Any?) {
        if (originalText.isEmpty()) {
            callback(originalText)
            return
        }

        // Checked before the cache, so while the feature is off cached translations are never
        // returned and the original text comes back.
        if (!isLabTranslateEnabled()) {
            callback(originalText)
            return
        }

        // A cache hit is answered even when the translator is not ready, which lets previously
        // translated strings appear before a model is available.
        if (translationCache.containsKey(originalText)) {
            val cachedTranslation = translationCache[originalText]!!
            callback(cachedTranslation)
            return
        }

        // The ready gate applies here: an existing client is ignored until ready is true, and the
        // original text is returned instead.
        val translator = getTranslator()
        if (translator == null) {
            callback(originalText)
            return
        }

        // TranslationResultHandler is given both the original text and the callback, and is passed
        // as the onResult function of translateWithDictionary.
        translateWithDictionary(
            translator,
            originalText,
            TranslationResultHandler(
                text = originalText,
                callback = callback
            )
        )
    }


    /**
     * Injects the page-side translation script into a WebView once the feature is enabled and the
     * WebView has a URL. Requests are tracked per WebView: a repeat for the same URL within 1500
     * ms is dropped, and any other request cancels the pending one and schedules a fresh injection
     * DEFAULT_DELAY_MS later on the main thread.
     */
    fun translateWebView(webView: WebView?) {
        // Checking the feature before the null WebView means a disabled feature returns without
        // touching the WebView at all; in both cases no state entry is created.
        if (!isLabTranslateEnabled()) return
        if (webView == null) return

        // The script returns at once if window.__isTranslating is already true, then looks for a
        // bridge object exposing translateText. It collects elements whose tag is in
        // highPriorityTags and that lie within 100 px above or below and 50 px beside the
        // viewport, skipping hidden elements and those marked data-translating or
        // data-no-translate. Only direct child text nodes containing Hangul count, and input
        // placeholders with Hangul are sent first. In the Kotlin raw string, ${'$'} yields a
        // literal dollar sign, since a bare dollar would start a template. The script only marks
        // elements and passes text to the bridge; it writes no translated text itself.
        val webViewSource = """
        (function() {
            console.log('Translation script started - Performance optimized');
            
            // 중복 실행 방지
            if (window.__isTranslating === true) {
                console.log('Translation already in progress, exiting');
                return;
            }
            window.__isTranslating = true;
            
            // 통계 객체
            var stats = {
                processed: 0,
                skipped: 0,
                uiElements: 0
            };
            
            // 번역 인터페이스 검출
            var AndroidInterface = null;
            try {
                if (window.AndroidTranslateJavaScriptInterface) {
                    AndroidInterface = window.AndroidTranslateJavaScriptInterface;
                    console.log('Found AndroidTranslateJavaScriptInterface');
                } else if (window.Android) {
                    AndroidInterface = window.Android;
                    console.log('Found Android interface');
                } else if (window.android) {
                    AndroidInterface = window.android;
                    console.log('Found android interface (lowercase)');
                } else {
                    for (var key in window) {
                        if (key.indexOf('Android') !== -1 && typeof window[key].translateText === 'function') {
                            AndroidInterface = window[key];
                            console.log('Found Android interface with key:', key);
                            break;
                        }
                    }
                }
                
                if (!AndroidInterface) {
                    console.error('Android translate interface not found');
                    return;
                }
            } catch (e) {
                console.error('Error finding Android interface:', e);
                return;
            }
            
            // 성능 최적화: 미리 필터 패턴 정의 (개선됨)
            var skipTagsArr = ['script', 'style', 'noscript', 'iframe', 'svg', 'path', 'meta', 'link'];
            var skipClassPatterns = [
                'footer', 'header', 'widget', 'wrapper', 'sidebar', 'container', 
                'menu', 'nav', 'banner', 'popup', 'dialog', 'modal', 'toast', 
                'ad-', 'ads-', 'advertisement', 'promo', 'sns-', 'social-', 
                'comment', 'hidden', 'invisible', 'tooltip', 'util-'
            ];
            var skipClassRegex = new RegExp(skipClassPatterns.join('|'), 'i');
            // 우선순위 태그 확장 - div와 다른 일반적인 텍스트 컨테이너 추가
            var highPriorityTags = ['h1', 'h2', 'h3', 'h4', 'h5', 'p', 'li', 'a', 'button', 'span', 'div', 'label', 'td', 'th', 'b', 'strong', 'i', 'em', 'select', 'option', 'dt', 'dd', 'dl', 'input'];
            
            // 전역 플래그 - 스와이프 이벤트 발생 여부
            window.__swiperTranslationPriority = false;
            
            // 타이머 관리를 위한 전역 객체
            var TimerManager = {
                timers: {},
                
                // 타이머 설정
                set: function(id, callback, delay) {
                    this.clear(id);
                    this.timers[id] = setTimeout(callback, delay);
                },
                
                // 타이머 제거
                clear: function(id) {
                    if (this.timers[id]) {
                        clearTimeout(this.timers[id]);
                        delete this.timers[id];
                    }
                },
                
                // 모든 타이머 제거
                clearAll: function() {
                    for (var id in this.timers) {
                        this.clear(id);
                    }
                }
            };
            
            // DOM 요소 접근을 위한 안전한 래퍼 함수들
            var SafeDOMOperations = {
                // 안전한 속성 설정
                setAttribute: function(element, attr, value) {
                    try {
                        if (element && element.isConnected && typeof element.setAttribute === 'function') {
                            element.setAttribute(attr, value);
                            return true;
                        }
                    } catch (e) {
                        console.error('setAttribute failed:', e);
                    }
                    return false;
                },

                // 안전한 속성 제거
                removeAttribute: function(element, attr) {
                    try {
                        if (element && element.isConnected && typeof element.removeAttribute === 'function') {
                            element.removeAttribute(attr);
                            return true;
                        }
                    } catch (e) {
                        console.error('removeAttribute failed:', e);
                    }
                    return false;
                },

                // 안전한 텍스트 컨텐츠 접근
                getTextContent: function(element) {
                    try {
                        if (element) {
                            return element.textContent || element.nodeValue || '';
                        }
                    } catch (e) {
                        console.error('getTextContent failed:', e);
                    }
                    return '';
                },

                // 안전한 클래스 확인
                hasClass: function(element, className) {
                    try {
                        return element && element.classList && element.classList.contains(className);
                    } catch (e) {
                        console.error('hasClass check failed:', e);
                    }
                    return false;
                },

                // 안전한 스타일 계산
                getComputedStyle: function(element) {
                    try {
                        if (element && element.isConnected) {
                            return window.getComputedStyle(element);
                        }
                    } catch (e) {
                        console.error('getComputedStyle failed:', e);
                    }
                    return null;
                },

                // 안전한 자식 노드 접근
                getChildNodes: function(element) {
                    try {
                        if (element && element.childNodes) {
                            return Array.from(element.childNodes);
                        }
                    } catch (e) {
                        console.error('getChildNodes failed:', e);
                    }
                    return [];
                },

                // 안전한 요소 검증
                isValidElement: function(element) {
                    try {
                        return element && element.isConnected && element.nodeType === 1;
                    } catch (e) {
                        console.error('isValidElement check failed:', e);
                    }
                    return false;
                }
            };
            
            // 효율적인 텍스트 노드 수집: 직접 화면에 표시되는 요소 중심으로
            function collectVisibleTextNodes() {
                console.time('collection');
                
                // 요소가 화면에 표시되는지 확인 (가볍게 계산)
                function isInViewport(element) {
                    try {
                        if (!element.getBoundingClientRect) return true;
                        var rect = element.getBoundingClientRect();
                        var viewportHeight = window.innerHeight || document.documentElement.clientHeight;
                        var viewportWidth = window.innerWidth || document.documentElement.clientWidth;
                        
                        // 뷰포트 범위 확장 (더 넓은 범위로 요소를 포함)
                        return !(rect.bottom < -100 || // 300에서 100으로 감소
                                rect.top > viewportHeight + 100 || // 300에서 100으로 감소
                                rect.right < -50 || 
                                rect.left > viewportWidth + 50);
                    } catch (e) {
                        return true;
                    }
                }
                
                // input placeholder 속성 처리를 위한 함수
                function processInputPlaceholders() {
                    var inputs = document.querySelectorAll('input[placeholder]');
                    console.log('Found ' + inputs.length + ' input elements with placeholder');
                    
                    for (var i = 0; i < inputs.length; i++) {
                        var input = inputs[i];
                        var placeholder = input.getAttribute('placeholder');
                        
                        // placeholder가 있고 한글을 포함하는 경우에만 처리
                        if (placeholder && /[가-힣]/.test(placeholder)) {
                            console.log('Processing input placeholder:', placeholder);
                            
                            // 이미 번역 중이거나 번역 완료된 경우 건너뛰기
                            if (input.hasAttribute('data-translating') || input.hasAttribute('data-translated')) {
                                console.log('Input already being translated or translated, skipping');
                                continue;
                            }
                            
                            // 번역을 위해 placeholder 텍스트 전송
                            if (AndroidInterface && typeof AndroidInterface.translateText === 'function') {
                                // 번역 중 상태 표시 (번역 요청 전에 설정)
                                input.setAttribute('data-translating', 'true');
                                input.setAttribute('data-original-placeholder', placeholder);
                                
                                AndroidInterface.translateText(placeholder);
                                stats.processed++;
                                console.log('Translation requested for placeholder:', placeholder);
                            }
                        }
                    }
                }
                
                // 요소가 Swiper 슬라이드 내부인지 확인
                function isInSwiperSlide(element) {
                    if (!element) return false;
                    
                    // 직접 swiper 클래스 확인
                    if (element.classList && 
                       (element.classList.contains('swiper-slide-active') || 
                        element.classList.contains('swiper-slide-duplicate-active'))) {
                        return true;
                    }
                    
                    // 부모가 swiper 슬라이드인지 확인 (2단계까지만 체크)
                    var parent = element.parentElement;
                    var depth = 0;
                    while (parent && depth < 2) {
                        if (parent.classList && 
                           (parent.classList.contains('swiper-slide-active') || 
                            parent.classList.contains('swiper-slide-duplicate-active'))) {
                            return true;
                        }
                        parent = parent.parentElement;
                        depth++;
                    }
                    
                    return false;
                }
                
                // 요소가 번역 대상인지 확인
                function isCandidateForTranslation(element) {
                    if (!SafeDOMOperations.isValidElement(element)) {
                        return false;
                    }
                    
                    var tagName = element.tagName.toLowerCase();
                    if (skipTagsArr.indexOf(tagName) !== -1) {
                        return false;
                    }
                    
                    var style = SafeDOMOperations.getComputedStyle(element);
                    if (style && (style.display === 'none' || style.visibility === 'hidden')) {
                        return false;
                    }
                    
                    if (element.hasAttribute && element.hasAttribute('data-translating')) {
                        return false;
                    }
                    
                    if (element.hasAttribute && element.getAttribute('data-no-translate')) {
                        return false;
                    }
                    
                    if (element.hasAttribute && element.hasAttribute('data-translated')) {
                        var text = SafeDOMOperations.getTextContent(element);
                        var hasKorean = /[가-힣]/.test(text);
                        
                        if (!hasKorean) {
                            return false;
                        } else {
                            SafeDOMOperations.removeAttribute(element, 'data-translated');
                            console.log('Korean text detected in translated element, resetting for re-translation');
                        }
                    }
                    
                    if (highPriorityTags.indexOf(tagName) !== -1) {
                        return true;
                    }
                    
                    if (tagName === 'div' && typeof element.className === 'string') {
                        if (skipClassRegex.test(element.className)) {
                            var hasImportantChild = false;
                            for (var i = 0; i < highPriorityTags.length; i++) {
                                if (element.getElementsByTagName(highPriorityTags[i]).length > 0) {
                                    hasImportantChild = true;
                                    break;
                                }
                            }
                            if (!hasImportantChild) {
                                return false;
                            }
                        }
                    }
                    
                    return true;
                }
                
                var textNodeInfos = [];
                var batch = [];
                var processedElements = new Set();
                
                // placeholder 처리 먼저 실행
                processInputPlaceholders();
                
                // 1단계: 스와이프 이벤트 발생 시에만 활성 Swiper 슬라이드 요소 우선 수집
                if (window.__swiperTranslationPriority) {
                    var swiperHighPriorityElements = [];
                    var activeSwiperSlides = document.querySelectorAll('.swiper-slide-active, .swiper-slide-duplicate-active');
                    
                    if (activeSwiperSlides.length > 0) {
                        for (var s = 0; s < activeSwiperSlides.length; s++) {
                            var slide = activeSwiperSlides[s];
                            var swiperElements = slide.querySelectorAll(highPriorityTags.join(','));
                            
                            for (var se = 0; se < swiperElements.length; se++) {
                                swiperHighPriorityElements.push(swiperElements[se]);
                            }
                        }
                        
                        // Swiper 요소 우선 처리 - 스와이프 이벤트 발생 시에만
                        for (var i = 0; i < swiperHighPriorityElements.length; i++) {
                            var element = swiperHighPriorityElements[i];
                            
                            // 이미 처리했으면 건너뛰기
                            if (processedElements.has(element)) {
                                continue;
                            }
                            
                            processedElements.add(element);
                            
                            if (isCandidateForTranslation(element)) {
                                // 직접 텍스트만 추출 (중첩 텍스트 제외)
                                var text = '';
                                var directTextNodes = [];
                                
                                for (var k = 0; k < element.childNodes.length; k++) {
                                    var node = element.childNodes[k];
                                    if (node.nodeType === 3) { // TEXT_NODE
                                        var nodeText = node.nodeValue.trim();
                                        if (nodeText.length > 0 && !/^\\d+${'$'}/.test(nodeText)) {
                                            directTextNodes.push(node);
                                            text += nodeText + ' ';
                                        }
                                    }
                                }
                                
                                // 직접 텍스트가 있는 경우만 추가
                                if (directTextNodes.length > 0) {
                                    // 한글이 포함된 텍스트만 번역 대상으로 (불필요한 번역 요청 방지)
                                    if (/[가-힣]/.test(text)) {
                                        batch.push({
                                            element: element,
                                            text: text.trim(),
                                            textNodes: directTextNodes,
                                            priority: -1, // Swiper 요소는 최우선 (스와이프 발생 시에만)
                                            isSwiper: true
                                        });
                                    }
                                }
                            }
                        }
                    }
                }
                
                // 2단계: 일반 화면에 표시된 중요 태그 수집 (h1-h4, p, span 등)
                for (var i = 0; i < highPriorityTags.length; i++) {
                    var tagElements = document.body.getElementsByTagName(highPriorityTags[i]);
                    for (var j = 0; j < tagElements.length; j++) {
                        var element = tagElements[j];
                        
                        // 이미 처리했거나 화면에 표시되지 않으면 건너뛰기
                        if (processedElements.has(element) || !isInViewport(element)) {
                            continue;
                        }
                        
                        processedElements.add(element);
                        
                        if (isCandidateForTranslation(element)) {
                            // 직접 텍스트만 추출 (중첩 텍스트 제외)
                            var text = '';
                            var directTextNodes = [];
                            
                            for (var k = 0; k < element.childNodes.length; k++) {
                                var node = element.childNodes[k];
                                if (node.nodeType === 3) { // TEXT_NODE
                                    var nodeText = node.nodeValue.trim();
                                    if (nodeText.length > 0 && !/^\\d+${'$'}/.test(nodeText)) {
                                        directTextNodes.push(node);
                                        text += nodeText + ' ';
                                    }
                                }
                            }
                            
                            // 직접 텍스트가 있는 경우만 추가
                            if (directTextNodes.length > 0) {
                                // 한글 필터링 추가 (성능 향상)
                                if (/[가-힣]/.test(text)) {
                                    // Swiper 요소 여부 확인 (로깅용)
                                    var inSwiper = isInSwiperSlide(element);
                                    
                                    // 태그 우선순위 결정 - 목록에 없는 태그는 기본값 적용
                                    var tagName = element.tagName.toLowerCase();
                                    var priorityIndex = highPriorityTags.indexOf(tagName);
                                    var priority = priorityIndex >= 0 ? priorityIndex : highPriorityTags.length;
                                    
                                    batch.push({
                                        element: element,
                                        text: text.trim(),
                                        textNodes: directTextNodes,
                                        priority: priority,
                                        isSwiper: inSwiper
                                    });
                                }
                            }
                        }
                    }
                }
                
                // 우선순위 정렬 (낮은 값이 높은 우선순위)
                batch.sort(function(a, b) {
                    return a.priority - b.priority;
                });
                
                var swiperCount = batch.filter(function(item) { return item.isSwiper; }).length;
                console.log('Found ' + batch.length + ' high priority elements (' + swiperCount + ' in swiper)');
                console.timeEnd('collection');
                
                return batch;
            }
            
            // 효율적인 배치 처리
            function processTextBatch(batch) {
                var chunkSize = 10;
                var currentIndex = 0;
                var lastProcessedTime = Date.now();
                var maxProcessingTime = 2000;
                var processingStartTime = Date.now();
                var totalItemsToProcess = batch.length;
                var processedItems = 0;
                var startTime = Date.now();
                
                console.log('Starting batch processing: ' + totalItemsToProcess + ' items');
                
                function cleanupBatchItem(item) {
                    if (item) {
                        // 텍스트 노드 참조 해제
                        if (item.textNodes) {
                            item.textNodes.length = 0;
                            item.textNodes = null;
                        }
                        // 요소 참조 해제
                        item.element = null;
                        item.text = '';
                    }
                }
                
                function cleanupChunk(chunk) {
                    if (Array.isArray(chunk)) {
                        chunk.forEach(cleanupBatchItem);
                        chunk.length = 0;
                    }
                }
                
                function processNextChunk() {
                    if (currentIndex === 0) {
                        console.log('Processing first chunk at: ' + new Date().toISOString());
                    }
                    
                    var currentTime = Date.now();
                    if (currentTime - lastProcessedTime > maxProcessingTime ||
                        currentTime - processingStartTime > 5000) {
                        console.warn('Translation took too long, forcing stop after processing ' + 
                                     processedItems + ' of ' + totalItemsToProcess + ' items');
                        // 남은 배치 정리
                        cleanupChunk(batch.slice(currentIndex));
                        batch.length = 0;
                        window.__isTranslating = false;
                        return;
                    }
                    
                    if (!window.__isTranslating) {
                        cleanupChunk(batch.slice(currentIndex));
                        batch.length = 0;
                        console.log('Translation cancelled during processing');
                        return;
                    }
                    
                    if (currentIndex >= batch.length) {
                        var totalTime = Date.now() - startTime;
                        console.log('Completed batch translation in ' + totalTime + 'ms. Stats:', stats);
                        
                        // 배치 처리 완료 후 메모리 정리
                        batch.length = 0;
                        window.__isTranslating = false;
                        console.log('Translation process completed at: ' + new Date().toISOString());
                        return;
                    }
                    
                    var endIndex = Math.min(currentIndex + chunkSize, batch.length);
                    var currentChunk = batch.slice(currentIndex, endIndex);
                    var swipersProcessed = 0;
                    var nonSwipersProcessed = 0;
                    
                    for (var i = 0; i < currentChunk.length; i++) {
                        var item = currentChunk[i];
                        
                        try {
                            if (!SafeDOMOperations.isValidElement(item.element)) {
                                cleanupBatchItem(item);
                                continue;
                            }
                            
                            SafeDOMOperations.setAttribute(item.element, 'data-translating', 'true');
                            
                            if (item.text && item.text.length > 0) {
                                if (item.isSwiper) {
                                    swipersProcessed++;
                                } else {
                                    nonSwipersProcessed++;
                                }
                                
                                if (item.textNodes && item.textNodes.length > 0) {
                                    for (var nodeIndex = 0; nodeIndex < item.textNodes.length; nodeIndex++) {
                                        var textNode = item.textNodes[nodeIndex];
                                        if (!textNode || textNode.nodeType !== 3) continue;
                                        
                                        var nodeText = textNode.nodeValue ? textNode.nodeValue.trim() : '';
                                        if (nodeText.length === 0) continue;
                                        
                                        var cleanedText = nodeText;
                                        
                                        if (cleanedText.indexOf('&') !== -1) {
                                            cleanedText = cleanedText.replace(/&nbsp;/g, ' ')
                                                                    .replace(/&lt;/g, '<')
                                                                    .replace(/&gt;/g, '>');
                                        }
                                        
                                        if (/[가-힣]/.test(cleanedText)) {
                                            AndroidInterface.translateText(cleanedText);
                                            stats.processed++;
                                        }
                                    }
                                    processedItems++;
                                } else {
                                    AndroidInterface.translateText(item.text);
                                    stats.processed++;
                                    processedItems++;
                                }
                            }
                        } catch (e) {
                            console.error('Translation error:', e);
                            SafeDOMOperations.removeAttribute(item.element, 'data-translating');
                        } finally {
                            cleanupBatchItem(item);
                        }
                    }
                    
                    // 현재 청크 정리
                    cleanupChunk(currentChunk);
                    
                    if (swipersProcessed > 0 || nonSwipersProcessed > 0) {
                        console.log('Processed: ' + swipersProcessed + ' swiper / ' + 
                                    nonSwipersProcessed + ' normal elements (' + 
                                    processedItems + '/' + totalItemsToProcess + ' total)');
                    }
                    
                    currentIndex = endIndex;
                    lastProcessedTime = Date.now();
                    
                    var progress = Math.round((processedItems / totalItemsToProcess) * 100);
                    
                    var shouldContinue = window.__isTranslating;
                    if (!shouldContinue && progress >= 50) {
                        console.log('Translation was cancelled but already at ' + progress + '%, continuing anyway');
                        shouldContinue = true;
                    }
                    
                    if (shouldContinue) {
                        TimerManager.set('nextChunk', processNextChunk, 30);
                    } else {
                        console.log('Translation stopped at ' + progress + '%');
                        
                        // 미완료된 번역 요소 재확인
                        TimerManager.set('incompleteCheck', function() {
                            try {
                                var incompleteElements = document.querySelectorAll('[data-translating]:not([data-translated])');
                                if (incompleteElements.length > 0) {
                                    console.log('Found ' + incompleteElements.length + ' incomplete translations, retrying...');
                                    
                                    var maxRetries = Math.min(incompleteElements.length, 30);
                                    for (var i = 0; i < maxRetries; i++) {
                                        var element = incompleteElements[i];
                                        var text = element.textContent.trim();
                                        if (text && text.length > 0 && /[가-힣]/.test(text)) {
                                            try {
                                                AndroidInterface.translateText(text);
                                            } catch (e) {
                                                console.error('Error retranslating:', e);
                                                element.removeAttribute('data-translating');
                                            }
                                        } else {
                                            element.removeAttribute('data-translating');
                                        }
                                    }
                                    incompleteElements = null;
                                }
                            } catch (e) {
                                console.error('Error checking incomplete translations:', e);
                            }
                        }, 1000);
                    }
                }
                
                processNextChunk();
            }
            
            // 스와이프 감지 및 추가 번역 
            function setupSwipeDetection() {
                var touchStartX = 0;
                var touchStartY = 0;
                var touchEndX = 0;
                var touchEndY = 0;
                var minSwipeDistance = 50;
                var lastSwipeTime = 0;
                var swipeThrottleDelay = 600;
                var isSwipeHandling = false;
                var swipeAnimationFrame = null;
                
                var lastTranslationStartTime = 0;
                var minTranslationInterval = 1000;
                
                document.addEventListener('touchstart', function(e) {
                    touchStartX = e.changedTouches[0].screenX;
                    touchStartY = e.changedTouches[0].screenY;
                }, false);
                
                document.addEventListener('touchend', function(e) {
                    touchEndX = e.changedTouches[0].screenX;
                    touchEndY = e.changedTouches[0].screenY;
                    // requestAnimationFrame을 사용하여 스와이프 처리
                    if (swipeAnimationFrame) {
                        cancelAnimationFrame(swipeAnimationFrame);
                    }
                    swipeAnimationFrame = requestAnimationFrame(handleSwipe);
                }, false);
                
                function handleSwipe() {
                    var currentTime = new Date().getTime();
                    
                    if (isSwipeHandling || currentTime - lastSwipeTime < swipeThrottleDelay) {
                        console.log('Swipe ignored - already handling or throttled');
                        return;
                    }
                    
                    var swipeDistanceX = Math.abs(touchEndX - touchStartX);
                    var swipeDistanceY = Math.abs(touchEndY - touchStartY);
                    
                    if (swipeDistanceX > minSwipeDistance || swipeDistanceY > minSwipeDistance) {
                        if (currentTime - lastTranslationStartTime < minTranslationInterval) {
                            console.log('Ignoring swipe - translation started too recently');
                            isSwipeHandling = false;
                            return;
                        }
                        
                        lastSwipeTime = currentTime;
                        isSwipeHandling = true;
                        
                        window.__swiperTranslationPriority = true;
                        console.log('✓ Swipe detected at: ' + new Date().toISOString());
                        
                        // 스와이프 처리를 위한 타이머 설정
                        TimerManager.set('swipeTranslation', function() {
                            window.__isTranslating = false;
                            
                            TimerManager.set('startNewTranslation', function() {
                                window.__isTranslating = true;
                                lastTranslationStartTime = new Date().getTime();
                                startTranslation();
                                isSwipeHandling = false;
                            }, 300);
                        }, 100);
                    } else {
                        console.log('Swipe distance too small');
                        isSwipeHandling = false;
                    }
                }
            }
            
            // 스크롤 이벤트 처리
            function setupScrollHandler() {
                var lastScrollTime = 0;
                var scrollThrottleDelay = 1000;
                var scrollAnimationFrame = null;
                
                window.addEventListener('scroll', function() {
                    if (scrollAnimationFrame) {
                        cancelAnimationFrame(scrollAnimationFrame);
                    }
                    
                    scrollAnimationFrame = requestAnimationFrame(function() {
                        var currentTime = new Date().getTime();
                        if (currentTime - lastScrollTime < scrollThrottleDelay) {
                            return;
                        }
                        
                        lastScrollTime = currentTime;
                        
                        if (!window.__isTranslating) {
                            TimerManager.set('scrollTranslation', function() {
                                window.__isTranslating = true;
                                startTranslation();
                            }, 300);
                        }
                    });
                });
            }
            
            // DOM 변경 감지 및 자동 번역 설정
            function setupMutationObserver() {
                // MutationObserver가 지원되는지 확인
                if (window.MutationObserver) {
                    try {
                        // DOM 변경 감지를 위한 옵저버 설정
                        var observer = new MutationObserver(function(mutations) {
                            // 중요한 변경사항이 있는지 확인
                            var shouldTranslate = false;
                            mutations.forEach(function(mutation) {
                                if (mutation.type === 'childList' && mutation.addedNodes.length > 0) {
                                    // 추가된 노드 중 텍스트나 요소가 있는지 확인
                                    for (var i = 0; i < mutation.addedNodes.length; i++) {
                                        var node = mutation.addedNodes[i];
                                        // 요소 노드이거나 텍스트 노드인 경우
                                        if (node.nodeType === 1 || node.nodeType === 3) {
                                            var text = node.textContent || node.nodeValue || '';
                                            // 한글이 포함된 경우에만 번역 재시작
                                            if (text.trim() && /[가-힣]/.test(text)) {
                                                shouldTranslate = true;
                                                break;
                                            }
                                        }
                                    }
                                }
                            });
                            
                            // 중요한 변경이 감지되면 번역 재시작 (이미 번역 중이 아닐 때)
                            if (shouldTranslate && !window.__isTranslating) {
                                console.log('DOM changes detected with Korean text, restarting translation');
                                setTimeout(function() {
                                    window.__isTranslating = true;
                                    startTranslation();
                                }, 300);
                            }
                        });
                        
                        // body 전체 변경 감지
                        observer.observe(document.body, {
                            childList: true,
                            subtree: true,
                            characterData: true
                        });
                        
                        console.log('Mutation observer set up for DOM changes');
                    } catch (e) {
                        console.error('Error setting up mutation observer:', e);
                    }
                }
            }
            
            // 전역 상태 관리 객체
            var StateManager = {
                isTranslating: false,
                swiperPriority: false,
                translationQueue: [],
                maxQueueSize: 50,
                
                setTranslating: function(value) {
                    this.isTranslating = value;
                    window.__isTranslating = value;
                },
                
                setSwiperPriority: function(value) {
                    this.swiperPriority = value;
                    window.__swiperTranslationPriority = value;
                },
                
                queueTranslation: function(text) {
                    if (this.translationQueue.length >= this.maxQueueSize) {
                        this.translationQueue = this.translationQueue.slice(-this.maxQueueSize + 1);
                    }
                    this.translationQueue.push(text);
                },
                
                clearQueue: function() {
                    this.translationQueue = [];
                }
            };

            // 안전한 Android 인터페이스 호출
            var AndroidBridge = {
                interface: null,
                
                init: function() {
                    try {
                        if (window.AndroidTranslateJavaScriptInterface) {
                            this.interface = window.AndroidTranslateJavaScriptInterface;
                        } else if (window.Android) {
                            this.interface = window.Android;
                        } else if (window.android) {
                            this.interface = window.android;
                        } else {
                            for (var key in window) {
                                if (key.indexOf('Android') !== -1 && typeof window[key].translateText === 'function') {
                                    this.interface = window[key];
                                    break;
                                }
                            }
                        }
                    } catch (e) {
                        console.error('Android interface initialization failed:', e);
                    }
                    return this.interface !== null;
                },
                
                translate: function(text) {
                    try {
                        if (!this.interface) {
                            if (!this.init()) {
                                return false;
                            }
                        }
                        
                        if (typeof this.interface.translateText === 'function') {
                            StateManager.queueTranslation(text);
                            this.interface.translateText(text);
                            return true;
                        }
                    } catch (e) {
                        console.error('Translation call failed:', e);
                        this.interface = null; // Reset interface on error
                    }
                    return false;
                }
            };

            // 메모리 관리 유틸리티
            var MemoryManager = {
                maxBatchSize: 100,
                maxTextLength: 5000,
                
                truncateBatch: function(batch) {
                    if (batch.length > this.maxBatchSize) {
                        console.warn('Truncating batch from ' + batch.length + ' to ' + this.maxBatchSize);
                        return batch.slice(0, this.maxBatchSize);
                    }
                    return batch;
                },
                
                cleanupTextNode: function(node) {
                    if (node) {
                        node.textContent = '';
                        node = null;
                    }
                },
                
                releaseArray: function(arr) {
                    if (arr && arr.length) {
                        arr.length = 0;
                    }
                },
                
                safeTextLength: function(text) {
                    if (text && text.length > this.maxTextLength) {
                        return text.substring(0, this.maxTextLength);
                    }
                    return text;
                }
            };

            // 비동기 작업 관리자
            var AsyncManager = {
                tasks: new Map(),
                
                setTimeout: function(id, callback, delay) {
                    this.clearTimeout(id);
                    this.tasks.set(id, setTimeout(function() {
                        try {
                            callback();
                        } catch (e) {
                            console.error('Async task failed:', e);
                            StateManager.setTranslating(false);
                        } finally {
                            AsyncManager.tasks.delete(id);
                        }
                    }, delay));
                },
                
                clearTimeout: function(id) {
                    if (this.tasks.has(id)) {
                        clearTimeout(this.tasks.get(id));
                        this.tasks.delete(id);
                    }
                },
                
                clearAll: function() {
                    this.tasks.forEach(function(timer) {
                        clearTimeout(timer);
                    });
                    this.tasks.clear();
                }
            };

            // MutationObserver 안전 래퍼
            var SafeMutationObserver = {
                observer: null,
                maxMutations: 100,
                mutationCount: 0,
                
                init: function() {
                    try {
                        this.observer = new MutationObserver(function(mutations) {
                            try {
                                this.mutationCount++;
                                if (this.mutationCount > this.maxMutations) {
                                    console.warn('Too many mutations, disconnecting observer');
                                    this.disconnect();
                                    return;
                                }
                                
                                mutations.forEach(function(mutation) {
                                    if (mutation.type === 'childList' && mutation.addedNodes.length > 0) {
                                        for (var i = 0; i < mutation.addedNodes.length; i++) {
                                            var node = mutation.addedNodes[i];
                                            if (node.nodeType === 1 || node.nodeType === 3) {
                                                var text = SafeDOMOperations.getTextContent(node);
                                                if (text && /[가-힣]/.test(text)) {
                                                    StateManager.setTranslating(false);
                                                    AsyncManager.setTimeout('restartTranslation', function() {
                                                        StateManager.setTranslating(true);
                                                        startTranslation();
                                                    }, 300);
                                                    break;
                                                }
                                            }
                                        }
                                    }
                                });
                            } catch (e) {
                                console.error('Mutation handler error:', e);
                            }
                        }.bind(this));
                    } catch (e) {
                        console.error('MutationObserver initialization failed:', e);
                    }
                },
                
                observe: function() {
                    try {
                        if (this.observer && document.body) {
                            this.observer.observe(document.body, {
                                childList: true,
                                subtree: true,
                                characterData: true
                            });
                        }
                    } catch (e) {
                        console.error('MutationObserver observation failed:', e);
                    }
                },
                
                disconnect: function() {
                    try {
                        if (this.observer) {
                            this.observer.disconnect();
                            this.mutationCount = 0;
                        }
                    } catch (e) {
                        console.error('MutationObserver disconnect failed:', e);
                    }
                }
            };

            // 에러 복구 매니저
            var ErrorRecoveryManager = {
                maxRetries: 3,
                retryDelay: 1000,
                retryCount: 0,
                
                handleError: function(error, context) {
                    console.error('Error in context ' + context + ':', error);
                    
                    if (this.retryCount < this.maxRetries) {
                        this.retryCount++;
                        console.log('Attempting recovery, retry ' + this.retryCount);
                        
                        AsyncManager.setTimeout('errorRecovery', function() {
                            StateManager.setTranslating(false);
                            StateManager.setSwiperPriority(false);
                            this.resetState();
                            startTranslation();
                        }.bind(this), this.retryDelay);
                    } else {
                        console.error('Max retries exceeded, stopping translation');
                        this.resetState();
                    }
                },
                
                resetState: function() {
                    StateManager.setTranslating(false);
                    StateManager.setSwiperPriority(false);
                    StateManager.clearQueue();
                    AsyncManager.clearAll();
                    SafeMutationObserver.disconnect();
                    this.retryCount = 0;
                }
            };

            // 이벤트 리스너 설정
            window.addEventListener('unload', function() {
                ErrorRecoveryManager.resetState();
                AsyncManager.clearAll();
                SafeMutationObserver.disconnect();
            });

            // 초기 설정
            SafeMutationObserver.init();
            SafeMutationObserver.observe();
            AndroidBridge.init();

            function startTranslation() {
                try {
                    if (!AndroidBridge.interface) {
                        throw new Error('Android interface not available');
                    }
                    
                    StateManager.setTranslating(true);
                    var batch = collectVisibleTextNodes();
                    batch = MemoryManager.truncateBatch(batch);
                    processTextBatch(batch);
                } catch (e) {
                    ErrorRecoveryManager.handleError(e, 'startTranslation');
                }
            }
            
            // 이벤트 감지 설정
            setupSwipeDetection();
            setupScrollHandler();
            setupMutationObserver();
            
            // 번역 실행
            startTranslation();
            
            // 페이지 언로드 시 타이머 정리
            window.addEventListener('unload', function() {
                TimerManager.clearAll();
            });
        })();
    """

        // State is keyed by the WebView's toString() value, so two calls with the same WebView
        // instance share one entry; entries are never removed from the map here.
        val webViewKey = webView.toString()
        
        // A WebView with no URL yet produces no state and no scheduled script.
        webView.url?.let { currentUrl ->
            val state = webViewStates.getOrPut(webViewKey) { 
                // A new state has lastUrl null and lastTranslationTime 0, so the first request for
                // a WebView is never treated as a duplicate.
                WebViewTranslationState() 
            }
            // Captured at request time and stored as the start time by the coroutine below, so the
            // 1500 ms window is measured from when a request was accepted, not from when its
            // script ran.
            val currentTime = System.currentTimeMillis()
            
            // Example: a request at 0 ms for URL A schedules a job that injects at about 2500 ms;
            // a repeat at 1000 ms is dropped and the first job still runs; a repeat at 2000 ms
            // passes the check, cancels the first job while it is still waiting, and the script is
            // then injected at about 4500 ms. A different URL is never dropped by this check.
            if (currentUrl == state.lastUrl && 
                currentTime - state.lastTranslationTime < 1500L) {
                printDebug("Translation skipped: Duplicate request for URL: ${currentUrl} within 1500ms")
                return
            }
            
            // 이전 작업 취소
            state.job?.cancel()
            
            // 새 번역 작업 설정
            state.job = CoroutineScope(Dispatchers.Main).launch {
                // These assignments run when the coroutine starts on the main dispatcher rather
                // than during launch, so two calls made in the same main-thread turn both see the
                // older state; the second still cancels the first job, so only one injection
                // results.
                state.isTranslating = true
                state.lastUrl = currentUrl
                state.lastTranslationTime = currentTime
                // delay is a cancellable suspension, so cancelling the job during this wait stops
                // it before evaluateJavascript is reached.
                delay(DEFAULT_DELAY_MS)
                // WebView calls must happen on the main thread, which Dispatchers.Main provides.
                // Inside the page, up to 100 collected items are handled ten at a time every 30
                // ms, each text node going to translateText separately; a run stops after 5 s in
                // total or a 2 s gap between chunks, and continues regardless of cancellation once
                // half the items are sent. Swipes over 50 px, scrolls at most once per second, and
                // added DOM nodes containing Hangul start new runs after short delays, with a
                // swipe giving active swiper slides first place.
                webView.evaluateJavascript(webViewSource, null)
                // evaluateJavascript returns without waiting for the script, so the flag goes back
                // to false as soon as the script is handed off, well before the page has finished
                // sending its text.
                state.isTranslating = false
            }
        }
    }
    
    // WebView 번역 함수
    fun translateWebViewOf(webView: WebView?) {
        // Delegates directly, so the feature check, null handling and per-WebView debouncing of
        // translateWebView apply to both entry points alike.
        translateWebView(webView)
    }
}
