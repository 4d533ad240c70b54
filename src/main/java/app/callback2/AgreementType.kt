package app.callback2

/**
 * The consent a terms checkbox stands for; the terms screens report each change as
 * (AgreementType, checked) to the sign-up flow.
 */
enum class AgreementType { ALL, SERVICE_TERMS, PERSONAL, SERVICE, MARKETING, ADULT, JET, AGE_15 }
