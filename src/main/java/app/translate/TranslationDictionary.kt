/*
 * Loads Korean-to-English term maps from four raw JSON resources into one shared dictionary that
 * is created on first request. Service, salary and location terms are also merged into
 * mergedTerms, while single-character terms stay in their own map. If loading throws, small
 * built-in maps replace all four categories, so every lateinit field still ends up set.
 */
package app.translate

import android.content.Context
import android.util.Log
import com.tellania.app.R
import org.json.JSONObject
import java.io.BufferedReader
import java.io.InputStreamReader

/**
 * Fields are lateinit and set only by loadDictionaries; reading one before that throws
 * UninitializedPropertyAccessException.
 */
class TranslationDictionary {
    // 용어를 카테고리별로 관리하기 위한 맵
    lateinit var serviceTerms: Map<String, String>
    lateinit var salaryTerms: Map<String, String>
    lateinit var locationTerms: Map<String, String>
    lateinit var singleCharTerms: Map<String, String>
    /**
     * Built from the three category maps in order, so on a duplicate key a location term overrides
     * a salary term, which overrides a service term.
     */
    lateinit var mergedTerms: Map<String, String> // 모든 용어를 합친 맵
    
    companion object {
        // 사전 초기화 여부를 확인하기 위한 변수
        var instance: TranslationDictionary? = null

        // Loads on the first call only; later calls return the cached instance and ignore their
        // context argument.
        fun getInstance(context: Context): TranslationDictionary =
            instance ?: TranslationDictionary().also { loadDictionaries(it, context); instance = it }
        
        // 동기적 초기화 메서드
        fun loadDictionaries(dictionary: TranslationDictionary, context: Context) {
            try {
                // 카테고리별 용어 파일 로드
                dictionary.serviceTerms = loadTermsFile(context, R.raw.service_terms)
                dictionary.salaryTerms = loadTermsFile(context, R.raw.salary_terms)
                dictionary.locationTerms = loadTermsFile(context, R.raw.location_terms)
                dictionary.singleCharTerms = loadTermsFile(context, R.raw.single_char_terms)
                
                // 모든 용어를 합친 맵 생성
                dictionary.mergedTerms = mutableMapOf<String, String>().apply {
                    // 모든 용어를 합침
                    putAll(dictionary.serviceTerms)
                    putAll(dictionary.salaryTerms)
                    putAll(dictionary.locationTerms)
                    
                    // 단일 문자 용어는 별도 처리를 위해 여기에 합치지 않음
                }
                
                // 단일 문자 용어 정규식 생성
                val singleCharPattern = dictionary.singleCharTerms.keys.joinToString("|") { Regex.escape(it) }
                // Matches a term only when it stands alone between the start of the text,
                // whitespace or one of . , ! ? and the end of the text; in "10 원." the 원 matches,
                // but not when it sits inside a longer word.
                Regex("(^|[\\s\\.\\,\\!\\?])($singleCharPattern)([\\s\\.\\,\\!\\?]|$)")
                
                Log.d("TranslationDict", "사전 로드 완료: 서비스(${dictionary.serviceTerms.size}), 급여(${dictionary.salaryTerms.size}), " +
                      "지역(${dictionary.locationTerms.size}), 단일문자(${dictionary.singleCharTerms.size})")
            } catch (e: Exception) {
                // Any exception while loading or merging lands here, and the fallback values below
                // overwrite every field, including those already loaded.
                Log.e("TranslationDict", "사전 로드 실패", e)
                
                // 오류 시 기본값 설정
                dictionary.serviceTerms = mapOf("알바몬" to " jobhive ", "동네간편알바" to " nearby part-time ", "알바" to " part-time ")
                dictionary.salaryTerms = mapOf("시급" to " hourly wage ", "일급" to " daily wage ", "월급" to " monthly salary ")
                dictionary.locationTerms = mapOf("서울" to " Seoul ", "강남" to " Gangnam ")
                dictionary.singleCharTerms = mapOf("시" to " time ", "원" to " KRW ")
                
                // 기본 병합 맵 생성
                dictionary.mergedTerms = mutableMapOf<String, String>().apply {
                    // Uses the same merge order as the normal path, so the override rules are
                    // unchanged.
                    putAll(dictionary.serviceTerms)
                    putAll(dictionary.salaryTerms)
                    putAll(dictionary.locationTerms)
                }
                
                val singleCharPattern = dictionary.singleCharTerms.keys.joinToString("|") { Regex.escape(it) }
                Regex("(^|[\\s\\.\\,\\!\\?])($singleCharPattern)([\\s\\.\\,\\!\\?]|$)")
            }
        }
        
        // JSON 파일 로드 메서드
        fun loadTermsFile(context: Context, resourceId: Int): Map<String, String> {
            // Reads one raw resource as a single JSON object of term pairs; any read or parse
            // failure is logged and yields an empty map, so a bad file empties only its own
            // category.
            try {
                val terms = mutableMapOf<String, String>()
                val inputStream = context.resources.openRawResource(resourceId)
                // InputStreamReader uses the platform default charset, which is UTF-8 on Android.
                val reader = BufferedReader(InputStreamReader(inputStream))
                val jsonString = reader.readText()
                reader.close()
                
                val jsonObject = JSONObject(jsonString)
                // getString coerces non-string JSON values such as numbers to text, and JSON
                // object keys are unique, so each key is stored once.
                jsonObject.keys().forEach { key ->
                    terms[key] = jsonObject.getString(key)
                }
                
                return terms
            } catch (e: Exception) {
                Log.e("TranslationDict", "JSON 사전 로드 실패: $resourceId", e)
                return emptyMap()
            }
        }
    }
}
