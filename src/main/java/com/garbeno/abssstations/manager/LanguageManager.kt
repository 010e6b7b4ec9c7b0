/*
 * Supplies the app's user-facing texts in one of several languages, chosen by a stored language
 * code. Each nested language object holds one language's strings as mutable properties. Each
 * getter or function compares the current code, ignoring case, against its own list of codes and
 * returns that object's string. Any code a lookup does not list falls back to English. One shared
 * instance is made by getInstance, and setLanguage can later replace its code, so every holder of
 * the instance sees the new language on its next read. The set of languages covered differs from
 * text to text.
 */
package com.garbeno.abssstations.manager

/**
 * The code is stored exactly as given and matched whole, ignoring case. For example, "pt-BR"
 * matches the "pt-br" branches, but "pt_BR", "pt-PT" or "en-US" match nothing and get English.
 */
class LanguageManager private constructor(private var language: String) {

    /**
     * The strings live in the companion object, so PT.X reads that companion. Every "pt-br" branch
     * below reads these PT values, except liveString.
     */
    open class PT : GenericLanguage() {
        companion object {
            var NOTIFICATION_CONTENT = "Clique para abrir a aplicação"
            var CHECK_INTERNET = "Por favor verifique a sua ligação à internet"
            var WAIT_A_MOMENT = "Espere um momento"
            var SEND_EMAIL = "Enviar email"
            var SENDING = "A enviar..."
            var SEND = "Enviar"
            var FIELD_REQUIRED = "Campo obrigatório"
            var INVALID_EMAIL = "Email inválido"
            var THANK_YOU_FOR_MESSAGE = "Obrigado pela sua mensagem"
            var SOMETHING_WENT_WRONG = "Erro. Por favor, tente novamente mais tarde."
            var GEOBLOCKED = "Este conteúdo não está disponível na sua região"
            var LIVE = "Em Direto"
        }
    }

    /**
     * Adds only its own LIVE ("NO AR"). liveString reads it for "pt-br"; every other text for
     * "pt-br" comes from PT.
     */
    object PT_BR : PT() {
        var LIVE = "NO AR"
    }

    /**
     * English is the final fallback of every lookup and defines every key the lookups read. It is
     * also the only object with MIN_LENGTH.
     */
    object EN : GenericLanguage() {
        var NOTIFICATION_CONTENT = "Click to open the application"
        var CHECK_INTERNET = "Please, check your Internet connection"
        var WAIT_A_MOMENT = "Wait a moment"
        var SEND_EMAIL = "Send email"
        var SENDING = "Sending..."
        var SEND = "Send"
        var FIELD_REQUIRED = "This field is required"
        var MIN_LENGTH = "Min:"
        var INVALID_EMAIL = "Invalid email"
        var THANK_YOU_FOR_MESSAGE = "Thank you for your message"
        var SOMETHING_WENT_WRONG = "Something went wrong. Please, try again later"
        var GEOBLOCKED = "This content is not available in your country"
        var LIVE = "Live"
    }

    /**
     * Has no FIELD_REQUIRED or INVALID_EMAIL, and neither lookup has an "it" branch, so both give
     * English for "it".
     */
    object IT : GenericLanguage() {
        var NOTIFICATION_CONTENT = "clicca per aprire l'applicazione"
        var CHECK_INTERNET = "Verificare la connessione a Internet"
        var WAIT_A_MOMENT = "Aspetta un attimo"
        var SEND_EMAIL = "Invia una email"
        var SENDING = "Sending..."
        var SEND = "Inviare"
        var SOMETHING_WENT_WRONG = "Errore. Per favore, riprovare più tardi."
        var GEOBLOCKED = "Questo contenuto non è disponibile nel vostro paese"
        var THANK_YOU_FOR_MESSAGE = "Grazie per il vostro messaggio."
        var LIVE = "In diretta"
    }

    /**
     * Like IT, it lacks FIELD_REQUIRED and INVALID_EMAIL, so "ru" gets English for those two
     * texts.
     */
    object RU : GenericLanguage() {
        var NOTIFICATION_CONTENT = "нажмите, чтобы открыть приложение"
        var CHECK_INTERNET = "пожалуйста подключения к Интернету"
        var WAIT_A_MOMENT = "подождите минутку"
        var SEND_EMAIL = "Отправка"
        var SENDING = "Отправка"
        var LIVE = "Прямой эфир"
        var SEND = "Отправить"
        var SOMETHING_WENT_WRONG = "Что то пошло не так. Пробуйте позже"
        var GEOBLOCKED = "Этот контент недоступен в вашей стране"
        var THANK_YOU_FOR_MESSAGE = "Спасибо за обращение"
    }

    object FR : GenericLanguage() {
        var NOTIFICATION_CONTENT = "cliquez pour ouvrir l'application"
        var CHECK_INTERNET = "Vérifiez votre connexion Internet"
        var WAIT_A_MOMENT = "Attendez un moment"
        var SEND_EMAIL = "Envoyer un mail"
        var SENDING = "Sending..."
        var SEND = "Envoyer"
        var SOMETHING_WENT_WRONG = "Erreur. Veuillez réessayer plus tard."
        var GEOBLOCKED = "Ce contenu n'est pas disponible dans votre pays"
        var THANK_YOU_FOR_MESSAGE = "Merci pour votre message."
        var FIELD_REQUIRED = "obligatoire"
        var INVALID_EMAIL = "E-mail invalide"
        var LIVE = "En direct"
    }

    /**
     * Has no SENDING or SEND, and neither sendingString nor getSendString tests "de", so German
     * users get "Sending..." and "Send".
     */
    object DE : GenericLanguage() {
        var NOTIFICATION_CONTENT = "Click to open the application"
        var CHECK_INTERNET = "Bitte überprüfen Sie Ihre Internetverbindung"
        var WAIT_A_MOMENT = "Bitte warten"
        var SEND_EMAIL = "Senden"
        var FIELD_REQUIRED = "Pflichtfeld"
        var THANK_YOU_FOR_MESSAGE = "Vielen Dank für Ihre Nachricht"
        var SOMETHING_WENT_WRONG = "Etwas ist schief gelaufen. Bitte versuchen Sie es später nochmal"
        var GEOBLOCKED = "Dieser Inhalt ist in Ihrem Land nicht verfügbar"
        var INVALID_EMAIL = "ungültige E-Mail"
        var LIVE = "Live"
    }
    /**
     * Has no INVALID_EMAIL, so invalidEmail returns English for "es".
     */
    object ES : GenericLanguage() {
        var NOTIFICATION_CONTENT = "Clic aquí para abrir la aplicación"
        var CHECK_INTERNET = "Por favor verifique su conexión a internet"
        var WAIT_A_MOMENT = "Espera un momento"
        var SEND_EMAIL = "Enviar email"
        var SENDING = "Enviando"
        var SEND = "Enviar"
        var FIELD_REQUIRED = "Campo requerido"
        var THANK_YOU_FOR_MESSAGE = "Gracias por tu mensaje"
        var SOMETHING_WENT_WRONG = "Error. Por favor, inténtalo de nuevo más tarde."
        var GEOBLOCKED = "Este contenido no está disponible en su país"
        var LIVE = "En Vivo"
    }

    /**
     * Has no SOMETHING_WENT_WRONG, and somethingWentWrong has no "ro" branch, so it returns the
     * English text.
     */
    object RO : GenericLanguage() {
        var NOTIFICATION_CONTENT = "Click to open the application"
        var CHECK_INTERNET = "Please, check your Internet connection"
        var WAIT_A_MOMENT = "Wait a moment"
        var SEND_EMAIL = "Trimite email"
        var SENDING = "Sending..."
        var FIELD_REQUIRED = "This field is required"
        var INVALID_EMAIL = "Invalid email"
        var THANK_YOU_FOR_MESSAGE = "Thank you for your message"
        var GEOBLOCKED = "Acest conținut nu este disponibil în țara dvs."
        var SEND = "Trimite"
        var LIVE = "Live"
    }

    /**
     * Recomputed on every read from the current code, so a setLanguage call shows up on the next
     * access. Because matching is exact, testing "pt" before "pt-br" never catches "pt-br". "PT"
     * and "Pt" both reach the PT branch.
     */
    val notificationContentString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.NOTIFICATION_CONTENT
        } else if (language.equals("it", ignoreCase = true)) {
            IT.NOTIFICATION_CONTENT
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.NOTIFICATION_CONTENT
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.NOTIFICATION_CONTENT
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.NOTIFICATION_CONTENT
        } else if (language.equals("es", ignoreCase = true)) {
            ES.NOTIFICATION_CONTENT
        } else if (language.equals("de", ignoreCase = true)) {
            DE.NOTIFICATION_CONTENT
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.NOTIFICATION_CONTENT
        } else {
            EN.NOTIFICATION_CONTENT
        }
    /**
     * Tests seven codes, without "de". So "de" falls through to EN.SENDING.
     */
    val sendingString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.SENDING
        } else if (language.equals("it", ignoreCase = true)) {
            IT.SENDING
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.SENDING
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.SENDING
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.SENDING
        } else if (language.equals("es", ignoreCase = true)) {
            ES.SENDING
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.SENDING
        } else {
            EN.SENDING
        }
    val checkInternetString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.CHECK_INTERNET
        } else if (language.equals("it", ignoreCase = true)) {
            IT.CHECK_INTERNET
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.CHECK_INTERNET
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.CHECK_INTERNET
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.CHECK_INTERNET
        } else if (language.equals("es", ignoreCase = true)) {
            ES.CHECK_INTERNET
        } else if (language.equals("de", ignoreCase = true)) {
            DE.CHECK_INTERNET
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.CHECK_INTERNET
        } else {
            EN.CHECK_INTERNET
        }
    val waitAMomentString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.WAIT_A_MOMENT
        } else if (language.equals("it", ignoreCase = true)) {
            IT.WAIT_A_MOMENT
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.WAIT_A_MOMENT
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.WAIT_A_MOMENT
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.WAIT_A_MOMENT
        } else if (language.equals("es", ignoreCase = true)) {
            ES.WAIT_A_MOMENT
        } else if (language.equals("de", ignoreCase = true)) {
            DE.WAIT_A_MOMENT
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.WAIT_A_MOMENT
        } else {
            EN.WAIT_A_MOMENT
        }
    val sendEmailString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.SEND_EMAIL
        } else if (language.equals("it", ignoreCase = true)) {
            IT.SEND_EMAIL
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.SEND_EMAIL
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.SEND_EMAIL
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.SEND_EMAIL
        } else if (language.equals("es", ignoreCase = true)) {
            ES.SEND_EMAIL
        } else if (language.equals("de", ignoreCase = true)) {
            DE.SEND_EMAIL
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.SEND_EMAIL
        } else {
            EN.SEND_EMAIL
        }

    /**
     * Covers pt, pt-br, es, de, fr and ro; "it" and "ru" fall to English. The inner returns and
     * the outer return if give the same value either way.
     */
    fun fieldRequired(): String {
        return if (language.equals("pt", ignoreCase = true)) {
            return PT.FIELD_REQUIRED
        } else if(language.equals("pt-br", ignoreCase = true)) {
            return PT.FIELD_REQUIRED
        } else if (language.equals("es", ignoreCase = true)) {
            return ES.FIELD_REQUIRED
        } else if (language.equals("de", ignoreCase = true)) {
            DE.FIELD_REQUIRED
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.FIELD_REQUIRED
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.FIELD_REQUIRED
        } else {
            EN.FIELD_REQUIRED
        }
    }

    /**
     * Ignores the stored language and always uses the English prefix plus a space. For example, 8
     * gives "Min: 8" and -1 gives "Min: -1".
     */
    fun minLengthErrorMessage(minLength: Int) : String = "${EN.MIN_LENGTH} $minLength"

    /**
     * Only pt, pt-br, de, fr and ro have branches. "es", "it" and "ru" get "Invalid email".
     */
    fun invalidEmail(): String {
        return if (language.equals("pt", ignoreCase = true)) {
            return PT.INVALID_EMAIL
        } else if(language.equals("pt-br", ignoreCase = true)) {
            return PT.INVALID_EMAIL
        }
        else if (language.equals("de", ignoreCase = true)) {
            DE.INVALID_EMAIL
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.INVALID_EMAIL
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.INVALID_EMAIL
        } else {
            EN.INVALID_EMAIL
        }
    }

    /**
     * All nine codes have a branch here, so only unlisted codes reach the English text.
     */
    fun thankYouForYourMessage(): String {
        return if (language.equals("pt", ignoreCase = true)) {
            return PT.THANK_YOU_FOR_MESSAGE
        } else if(language.equals("pt-br", ignoreCase = true)) {
            return PT.THANK_YOU_FOR_MESSAGE
        }
        else if (language.equals("es", ignoreCase = true)) {
            return ES.THANK_YOU_FOR_MESSAGE
        } else if (language.equals("de", ignoreCase = true)) {
            return DE.THANK_YOU_FOR_MESSAGE
        } else if (language.equals("ro", ignoreCase = true)) {
            return RO.THANK_YOU_FOR_MESSAGE
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.THANK_YOU_FOR_MESSAGE
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.THANK_YOU_FOR_MESSAGE
        } else if (language.equals("it", ignoreCase = true)) {
            IT.THANK_YOU_FOR_MESSAGE
        } else {
            EN.THANK_YOU_FOR_MESSAGE
        }
    }

    /**
     * Covers every code but "ro", which falls to the English message.
     */
    fun somethingWentWrong(): String {
        return if (language.equals("pt", ignoreCase = true)) {
            return PT.SOMETHING_WENT_WRONG
        } else if(language.equals("pt-br", ignoreCase = true)) {
            return PT.SOMETHING_WENT_WRONG
        }
        else if (language.equals("fr", ignoreCase = true)) {
            FR.SOMETHING_WENT_WRONG
        } else if (language.equals("de", ignoreCase = true)) {
            return DE.SOMETHING_WENT_WRONG
        } else if (language.equals("es", ignoreCase = true)) {
            return ES.SOMETHING_WENT_WRONG
        } else if (language.equals("it", ignoreCase = true)) {
            IT.SOMETHING_WENT_WRONG
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.SOMETHING_WENT_WRONG
        } else {
            EN.SOMETHING_WENT_WRONG
        }
    }

    /**
     * Covers every code but "de", which gets "Send".
     */
    fun getSendString(): String {
        return if (language.equals("pt", ignoreCase = true)) {
            return PT.SEND
        } else if(language.equals("pt-br", ignoreCase = true)) {
            return PT.SEND
        }
        else if (language.equals("es", ignoreCase = true)) {
            return ES.SEND
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.SEND
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.SEND
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.SEND
        } else if (language.equals("it", ignoreCase = true)) {
            IT.SEND
        } else {
            EN.SEND
        }
    }

    /**
     * The only lookup that reads PT_BR. So "pt-br" gives "NO AR", "pt" gives "Em Direto", and an
     * unlisted code such as "xx" gives "Live".
     */
    val liveString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.LIVE
        } else if (language.equals("it", ignoreCase = true)) {
            IT.LIVE
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.LIVE
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.LIVE
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT_BR.LIVE
        } else if (language.equals("es", ignoreCase = true)) {
            ES.LIVE
        } else if (language.equals("de", ignoreCase = true)) {
            DE.LIVE
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.LIVE
        } else {
            EN.LIVE
        }

    /**
     * Same nine-way choice as notificationContentString, with English for any other code.
     */
    val geoblockedString: String
        get() = if (language.equals("pt", ignoreCase = true)) {
            PT.GEOBLOCKED
        } else if (language.equals("it", ignoreCase = true)) {
            IT.GEOBLOCKED
        } else if (language.equals("ru", ignoreCase = true)) {
            RU.GEOBLOCKED
        } else if (language.equals("fr", ignoreCase = true)) {
            FR.GEOBLOCKED
        } else if (language.equals("pt-br", ignoreCase = true)) {
            PT.GEOBLOCKED
        } else if (language.equals("es", ignoreCase = true)) {
            ES.GEOBLOCKED
        } else if (language.equals("de", ignoreCase = true)) {
            DE.GEOBLOCKED
        } else if (language.equals("ro", ignoreCase = true)) {
            RO.GEOBLOCKED
        } else {
            EN.GEOBLOCKED
        }

    /**
     * Synchronized on the instance, so two callers of setLanguage never interleave. The getters
     * are not synchronized and simply read whatever value is current.
     */
    @Synchronized
    fun setLanguage(language: String?) {
        // Null or "" becomes "pt", so Portuguese is the default here. A non-empty unlisted code
        // such as "xx" is stored unchanged and yields English everywhere.
        this.language = if (language.isNullOrEmpty()) "pt" else language
    }

    /**
     * Base type of the language objects. Each object declares its own LIVE property, and the
     * lookups read that property rather than this companion's "LIVE".
     */
    open class GenericLanguage {
        companion object {
            var LIVE = "LIVE"
        }
    }

    companion object {
        /**
         * Holds the single shared instance. It stays null until the first getInstance call and is
         * never cleared here.
         */
        private var mInstance: LanguageManager? = null

        // The language passed here is only used when the singleton is first created
        @Synchronized
        @JvmStatic
        fun getInstance(lang: String): LanguageManager {
            // The @Synchronized on this companion function means two first calls racing each other
            // still create only one instance.
            if (mInstance == null) {
                // The code is stored without the null-or-empty check that setLanguage applies. So
                // an empty string passed on first creation leaves every lookup returning English,
                // not Portuguese.
                mInstance = LanguageManager(lang)
            }
            // Cannot be null at this point, because the branch just above assigned it within the
            // same synchronized call.
            return mInstance!!
        }
    }
}
