/*
 * Holds the sign-up click events as prebuilt GaClickEvent fields with one shared category. The
 * second argument names the screen, with a suffix that tells the regular sign-up flow apart from
 * the social one. Most screens get a back, close and forward event. The social flow covers only
 * name, phone and terms screens, as the regular flow does after its id, email and password
 * screens. Initializers and init blocks run in textual order on the object's first access.
 */
package analytics

object SignUpStates {
    /**
     * Each regular-flow input screen follows the same triplet pattern: back, close, then next.
     */
    @JvmField val idInputBack: GaClickEvent = GaClickEvent("회원가입_MO", "아이디입력_일반가입", "뒤로가기")
    @JvmField val idInputClose: GaClickEvent = GaClickEvent("회원가입_MO", "아이디입력_일반가입", "닫기")
    @JvmField val idInputNext: GaClickEvent = GaClickEvent("회원가입_MO", "아이디입력_일반가입", "다음")

    @JvmField val emailInputBack: GaClickEvent = GaClickEvent("회원가입_MO", "이메일입력_일반가입", "뒤로가기")
    @JvmField val emailInputClose: GaClickEvent = GaClickEvent("회원가입_MO", "이메일입력_일반가입", "닫기")
    @JvmField val emailInputNext: GaClickEvent = GaClickEvent("회원가입_MO", "이메일입력_일반가입", "다음")

    @JvmField val passwordInputBack: GaClickEvent = GaClickEvent("회원가입_MO", "비밀번호입력_일반가입", "뒤로가기")
    @JvmField val passwordInputClose: GaClickEvent = GaClickEvent("회원가입_MO", "비밀번호입력_일반가입", "닫기")
    @JvmField val passwordInputNext: GaClickEvent = GaClickEvent("회원가입_MO", "비밀번호입력_일반가입", "다음")

    @JvmField val nameInputBack: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_일반가입", "뒤로가기")
    @JvmField val nameInputClose: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_일반가입", "닫기")
    @JvmField val nameInputNext: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_일반가입", "다음")

    /**
     * The phone-verification screens end with an input-complete event instead of a next event, in
     * both flows.
     */
    @JvmField val phoneAuthBack: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_일반가입", "뒤로가기")
    @JvmField val phoneAuthClose: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_일반가입", "닫기")
    @JvmField val phoneAuthDone: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_일반가입", "입력완료")

    /**
     * This runs after the phone fields above and before the terms fields below are built.
     */
    init {
        // Event is created but not stored
        GaClickEvent("회원가입_MO", "약관동의_일반가입", "뒤로가기")
    }

    /**
     * Only close and start fields exist for the terms screens, in both flows.
     */
    @JvmField val termsClose: GaClickEvent = GaClickEvent("회원가입_MO", "약관동의_일반가입", "닫기")
    /**
     * The start label is the same text in the regular and social terms events, so only the screen
     * value tells them apart.
     */
    @JvmField val termsStart: GaClickEvent = GaClickEvent("회원가입_MO", "약관동의_일반가입", "예시잡 시작하기")

    /**
     * These mirror nameInputBack to nameInputNext but use the social-flow screen value.
     */
    @JvmField val nameSocialBack: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_소셜가입", "뒤로가기")
    @JvmField val nameSocialClose: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_소셜가입", "닫기")
    @JvmField val nameSocialNext: GaClickEvent = GaClickEvent("회원가입_MO", "이름입력_소셜가입", "다음")

    @JvmField val phoneSocialBack: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_소셜가입", "뒤로가기")
    @JvmField val phoneSocialClose: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_소셜가입", "닫기")
    @JvmField val phoneSocialDone: GaClickEvent = GaClickEvent("회원가입_MO", "휴대폰번호인증_소셜가입", "입력완료")

    /**
     * This runs after the social phone fields and before the social terms fields.
     */
    init {
        // Event is created but not stored
        GaClickEvent("회원가입_MO", "약관동의_소셜가입", "뒤로가기")
    }

    @JvmField val termsSocialClose: GaClickEvent = GaClickEvent("회원가입_MO", "약관동의_소셜가입", "닫기")
    @JvmField val termsSocialStart: GaClickEvent = GaClickEvent("회원가입_MO", "약관동의_소셜가입", "예시잡 시작하기")
}
