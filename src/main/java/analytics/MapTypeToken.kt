package analytics

import com.google.gson.reflect.TypeToken

// JSON 변환시 사용하는 타입토큰
class MapTypeToken : TypeToken<HashMap<String, Any>>()
