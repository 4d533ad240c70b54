/*
 * Applies one translation to the page shown in a WebView by building a JavaScript snippet around a
 * source and translated text pair and running it with evaluateJavascript. The constructor stores
 * the host interface, both strings and an update flag. run() escapes the strings, splices them and
 * the flag into the snippet, and hands it to the host's WebView together with a TextUpdateCallback
 * for the source text. In the page, the snippet finds text nodes or flagged elements holding the
 * source, marks them data-translated="true", optionally rewrites their text and returns whether
 * anything matched. Failures in Java and inside the page are caught and logged, not thrown.
 */
package app.translate;

import android.webkit.ValueCallback;

import app.util.Logger2;

import kotlin.text.StringsKt;

/**
 * 개별 텍스트 변경에 대한 JavaScript 실행 Runnable
 */
public final class ScriptTranslationRunnable implements Runnable {
    /**
     * Parameters come in the order host, source, translation, flag. The flag is stored as
     * needsUpdate and decides whether the page text is rewritten or matches are only marked as
     * translated.
     */
    public ScriptTranslationRunnable(TranslateJavaScriptInterface translateJavaScriptInterface, String sourceText, String translatedText, boolean instanceMode) {
        this.webHost = translateJavaScriptInterface;
        this.sourceText = sourceText;
        this.translatedText = translatedText;
        this.needsUpdate = instanceMode;
    }

    /**
     * WebView.evaluateJavascript must be called on the UI thread, so run() has to execute there.
     * The snippet works in stages, and each later stage runs only while nothing has matched. Stage
     * 1 sorts every text node under document.body into exact and partial matches, and stage 2
     * handles all exact matches. If there are none, an unnumbered pass handles the first partial
     * node whose cleaned text contains the cleaned source. Stage 3 then picks the best remaining
     * partial node, and stage 4 finally searches elements flagged data-translating="true".
     */
    @Override
    public final void run() {
        // The WebView is fetched when run() executes, and the snippet acts on whatever page it
        // holds then. Stage 4 depends on that page having flagged elements with
        // data-translating="true". An input matches only when its data-original-placeholder equals
        // the source exactly, and it then loses that attribute too; any other input is skipped.
        // Other elements match when textContent equals, cleans to or contains the source, with
        // containment allowed only for sources longer than one character. Only the first matching
        // element is handled before the loop breaks.
        TranslateJavaScriptInterface translateJavaScriptInterface = this.webHost;
        // Stage 1 rules for the source: a text node is exact when its raw value equals the source
        // or its cleanHtml form equals cleanHtml(source). Otherwise it is partial when the source
        // is longer than one character and either the raw value contains the source or the cleaned
        // value contains the cleaned source. A one-character source such as "A" is never partial,
        // which keeps it from hitting every node that merely contains an A; only nodes that trim
        // or clean to "A" count. An empty source cleans to '' and so exact-matches every
        // whitespace-only text node.
        String sourceText = this.sourceText;
        // How the translation is written: stage 2 sets the whole value of every exact node to it.
        // The cleaned-text partial pass and stage 3 replace only the first occurrence of the
        // source in one node, since JavaScript replace with a string pattern stops after one hit.
        // Stage 4 overwrites every direct child text node that equals or contains the source in
        // raw or cleaned form; when no child text node exists or none matched, it sets the
        // element's textContent, which also removes its child elements. For an input in stage 4
        // the translation becomes its placeholder attribute.
        String translatedText = this.translatedText;
        // Java writes this boolean into the snippet as the literal true or false, giving if (true)
        // or if (false) at each text write. With false, matched nodes and elements still lose
        // data-translating and gain data-translated="true", and the script still returns true, so
        // text is marked done while keeping its original wording. The stage 4 placeholder update
        // on inputs sits outside these checks and happens either way.
        boolean instanceMode = this.needsUpdate;
        // Java-side failures land in the catch below. Errors thrown in the page are caught by the
        // snippet's own try/catch, which logs them to the browser console and returns false.
        try {
            // The source is spliced between double quotes many times in the snippet, so the
            // snippet only parses if escapeJs yields text that is valid inside a JavaScript
            // double-quoted literal. The page then compares its text with the value that literal
            // evaluates to, not with the escaped spelling.
            String escapeJs = TranslateJavaScriptInterface.Companion.escapeJs(sourceText);

            // The translation needs the same escaping because it also appears inside quoted
            // literals, both as new node values and as replace() arguments.
            String escapeJs2 = TranslateJavaScriptInterface.Companion.escapeJs(translatedText);
            // Logs the escaped forms exactly as spliced into the snippet, along with the update
            // flag.
            Logger2.printDebug("Updating node: [" + escapeJs + "] -> [" + escapeJs2 + "], needsUpdate=" + instanceMode);

            // trimIndent removes the blank first and last lines and the shared leading
            // indentation, leaving one immediately invoked function whose return value becomes the
            // script result. Its cleanHtml helper maps a falsy value to '', turns HTML comments
            // into spaces, decodes &nbsp;, &amp;, &lt;, &gt; and &middot;, collapses whitespace
            // runs and trims. Example: "Hello&nbsp;&nbsp;world <!-- x -->" loses the comment to a
            // space, turns each &nbsp; into a space, collapses to "Hello world " and trims to
            // "Hello world".
            String script = StringsKt.trimIndent(
                    "\n" +
                            "                    (function() {\n" +
                            "                        try {\n" +
                            "                            var exactMatch = false;\n" +
                            "                            var walker = document.createTreeWalker(document.body, NodeFilter.SHOW_TEXT, null, false);\n" +
                            "                            var exactMatchNodes = [];\n" +
                            "                            var partialMatchNodes = [];\n" +
                            "                            \n" +
                            "                            // HTML 주석과 엔티티 정리 함수\n" +
                            "                            function cleanHtml(text) {\n" +
                            "                                if (!text) return '';\n" +
                            "                                return text.replace(/<!--.*?-->/g, ' ')\n" +
                            "                                          .replace(/&nbsp;/g, ' ')\n" +
                            "                                          .replace(/&amp;/g, '&')\n" +
                            "                                          .replace(/&lt;/g, '<')\n" +
                            "                                          .replace(/&gt;/g, '>')\n" +
                            "                                          .replace(/&middot;/g, '·')\n" +
                            "                                          .replace(/\\s+/g, ' ')\n" +
                            "                                          .trim();\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            // 1단계: 모든 가능한 매칭 노드 수집\n" +
                            "                            while(walker.nextNode()) {\n" +
                            "                                var node = walker.currentNode;\n" +
                            "                                var nodeValue = node.nodeValue || '';\n" +
                            "                                var cleanedNodeValue = cleanHtml(nodeValue);\n" +
                            "                                var cleanedOriginal = cleanHtml(\""
                            + escapeJs + "\");\n"
                            +
                            "                                \n" +
                            "                                // 정확한 일치 검사 (일반 비교 및 정리된 텍스트 비교)\n" +
                            "                                if(nodeValue === \""
                            + escapeJs
                            + "\" || cleanedNodeValue === cleanedOriginal) {\n"
                            +
                            "                                    exactMatchNodes.push(node);\n" +
                            "                                } \n" +
                            "                                // 부분 일치 검사\n" +
                            "                                else if(\""
                            + escapeJs
                            + "\".length > 1 && \n"
                            +
                            "                                   (nodeValue.indexOf(\""
                            + escapeJs + "\") !== -1 || \n" +
                            "                                    cleanedNodeValue.indexOf(cleanedOriginal) !== -1)) {\n"
                            +
                            "                                    partialMatchNodes.push(node);\n" +
                            "                                }\n" +
                            "                                // 단일 문자 특수 검사\n" +
                            "                                else if(\""
                            + escapeJs
                            + "\".trim().length === 1 && \n"
                            +
                            "                                       (nodeValue.trim() === \""
                            + escapeJs + "\".trim() || \n" +
                            "                                        cleanedNodeValue === cleanedOriginal)) {\n" +
                            "                                    exactMatchNodes.push(node);\n" +
                            "                                }\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            // 2단계: 정확히 일치하는 노드 처리\n" +
                            "                            if(exactMatchNodes.length > 0) {\n" +
                            "                                for(var i = 0; i < exactMatchNodes.length; i++) {\n" +
                            "                                    var node = exactMatchNodes[i];\n" +
                            "                                    var parent = node.parentNode;\n" +
                            "                                    \n" +
                            "                                    // 번역 중 상태 제거 및 번역 완료 표시\n" +
                            "                                    if (parent && parent.removeAttribute) {\n" +
                            "                                        parent.removeAttribute('data-translating');\n" +
                            "                                        parent.setAttribute('data-translated', 'true');\n" +
                            "                                        \n" +
                            "                                        // data-translating이 있는 상위 요소들도 처리\n" +
                            "                                        var ancestor = parent.parentNode;\n" +
                            "                                        while(ancestor) {\n" +
                            "                                            if(ancestor.removeAttribute && ancestor.hasAttribute('data-translating')) {\n" +
                            "                                                ancestor.removeAttribute('data-translating');\n" +
                            "                                                ancestor.setAttribute('data-translated', 'true');\n" +
                            "                                            }\n" +
                            "                                            ancestor = ancestor.parentNode;\n" +
                            "                                        }\n" +
                            "                                    }\n" +
                            "                                    \n" +
                            "                                    // 필요한 경우에만 텍스트 업데이트\n" +
                            "                                    if ("
                            + instanceMode
                            + ") {\n"
                            +
                            "                                        node.nodeValue = \""
                            + escapeJs2
                            + "\";\n"
                            +
                            "                                    }\n" +
                            "                                    \n" +
                            "                                    exactMatch = true;\n" +
                            "                                }\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            // 정확히 일치하는 노드를 찾지 못했지만 부분 일치 노드가 있는 경우\n" +
                            "                            if (!exactMatch && partialMatchNodes.length > 0) {\n" +
                            "                                // 추가 로직: 부분 일치 노드에서 HTML 엔티티나 주석 처리\n" +
                            "                                for(var i = 0; i < partialMatchNodes.length; i++) {\n" +
                            "                                    var node = partialMatchNodes[i];\n" +
                            "                                    var nodeValue = node.nodeValue || '';\n" +
                            "                                    var cleanedNodeValue = cleanHtml(nodeValue);\n" +
                            "                                    var cleanedOriginal = cleanHtml(\""
                            + escapeJs
                            + "\");\n"
                            +
                            "                                    \n" +
                            "                                    // HTML 주석과 엔티티를 처리한 후에도 일치하는지 확인\n" +
                            "                                    if(cleanedNodeValue.indexOf(cleanedOriginal) !== -1) {\n" +
                            "                                        if ("
                            + instanceMode
                            + ") {\n"
                            +
                            "                                            // HTML 정리된 원본 텍스트를 번역 결과로 대체\n" +
                            "                                            node.nodeValue = (nodeValue.indexOf(cleanedOriginal) !== -1 ? nodeValue : cleanedNodeValue).replace(\n" +
                            "                                                cleanedOriginal, \n" +
                            "                                                \"" + escapeJs2 + "\"\n" +
                            "                                            );\n" +
                            "                                        }\n" +
                            "                                        \n" +
                            "                                        // 부모 요소의 번역 상태 업데이트\n" +
                            "                                        var parent = node.parentNode;\n" +
                            "                                        if (parent && parent.removeAttribute) {\n" +
                            "                                            parent.removeAttribute('data-translating');\n" +
                            "                                            parent.setAttribute('data-translated', 'true');\n" +
                            "                                        }\n" +
                            "                                        \n" +
                            "                                        exactMatch = true;\n" +
                            "                                        break;\n" +
                            "                                    }\n" +
                            "                                }\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            // 3단계: 부분 일치하는 노드 처리 (기존 로직)\n" +
                            "                            if (!exactMatch && partialMatchNodes.length > 0) {\n" +
                            "                                // 가장 짧은 노드 또는 가장 유사한 노드 선택\n" +
                            "                                var bestNode = partialMatchNodes[0];\n" +
                            "                                var bestSimilarity = 0;\n" +
                            "                                \n" +
                            "                                for(var i = 0; i < partialMatchNodes.length; i++) {\n" +
                            "                                    var node = partialMatchNodes[i];\n" +
                            "                                    var similarity = \""
                            + escapeJs
                            + "\".length / node.nodeValue.length;\n"
                            +
                            "                                    \n" +
                            "                                    if(similarity > bestSimilarity || \n" +
                            "                                      (similarity === bestSimilarity && node.nodeValue.length < bestNode.nodeValue.length)) {\n"
                            +
                            "                                        bestSimilarity = similarity;\n" +
                            "                                        bestNode = node;\n" +
                            "                                    }\n" +
                            "                                }\n" +
                            "                                \n" +
                            "                                // 선택된 노드 처리\n" +
                            "                                var parent = bestNode.parentNode;\n" +
                            "                                if (parent && parent.removeAttribute) {\n" +
                            "                                    parent.removeAttribute('data-translating');\n" +
                            "                                    parent.setAttribute('data-translated', 'true');\n" +
                            "                                    \n" +
                            "                                    // data-translating이 있는 상위 요소들도 처리\n" +
                            "                                    var ancestor = parent.parentNode;\n" +
                            "                                    while(ancestor) {\n" +
                            "                                        if(ancestor.removeAttribute && ancestor.hasAttribute('data-translating')) {\n" +
                            "                                            ancestor.removeAttribute('data-translating');\n" +
                            "                                            ancestor.setAttribute('data-translated', 'true');\n" +
                            "                                        }\n" +
                            "                                        ancestor = ancestor.parentNode;\n" +
                            "                                    }\n" +
                            "                                }\n" +
                            "                                \n" +
                            "                                if ("
                            + instanceMode
                            + ") {\n"
                            +
                            "                                    // 원본 문자열 내에서 번역 대상 부분만 교체\n" +
                            "                                    bestNode.nodeValue = bestNode.nodeValue.replace(\""
                            + escapeJs + "\", \"" + escapeJs2
                            + "\");\n" +
                            "                                }\n" +
                            "                                \n" +
                            "                                exactMatch = true;\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            // 4단계: 특수 케이스 - data-translating 속성이 있는 요소 직접 검색\n" +
                            "                            if (!exactMatch) {\n" +
                            "                                var translatingElements = document.querySelectorAll('[data-translating=\"true\"]');\n"
                            +
                            "                                console.log('Found ' + translatingElements.length + ' elements with data-translating');\n"
                            +
                            "                                \n" +
                            "                                for(var i = 0; i < translatingElements.length; i++) {\n" +
                            "                                    var element = translatingElements[i];\n" +
                            "                                    \n" +
                            "                                    // input placeholder 처리\n" +
                            "                                    if (element.tagName && element.tagName.toLowerCase() === 'input') {\n" +
                            "                                        console.log('Found input element with data-translating');\n" +
                            "                                        \n" +
                            "                                        // data-original-placeholder 속성이 있는 경우\n" +
                            "                                        if (element.hasAttribute('data-original-placeholder')) {\n" +
                            "                                            var originalPlaceholder = element.getAttribute('data-original-placeholder');\n" +
                            "                                            console.log('Checking input placeholder:', originalPlaceholder, 'against:', \""
                            + escapeJs
                            + "\");\n"
                            +
                            "                                            \n" +
                            "                                            if (originalPlaceholder === \""
                            + escapeJs
                            + "\") {\n"
                            +
                            "                                                console.log('Updating placeholder to:', \""
                            + escapeJs2
                            + "\");\n"
                            +
                            "                                                element.setAttribute('placeholder', \""
                            + escapeJs2
                            + "\");\n"
                            +
                            "                                                element.removeAttribute('data-translating');\n"
                            +
                            "                                                element.setAttribute('data-translated', 'true');\n"
                            +
                            "                                                element.removeAttribute('data-original-placeholder');\n"
                            +
                            "                                                exactMatch = true;\n" +
                            "                                                break;\n" +
                            "                                            }\n" +
                            "                                        }\n" +
                            "                                        continue;\n" +
                            "                                    }\n" +
                            "                                    \n" +
                            "                                    var elementText = element.textContent || '';\n" +
                            "                                    var cleanedElementText = cleanHtml(elementText);\n" +
                            "                                    var cleanedOriginal = cleanHtml(\""
                            + escapeJs
                            + "\");\n"
                            +
                            "                                    \n" +
                            "                                    // 텍스트 내용이 전체 또는 일부 일치하는지 확인\n" +
                            "                                    // (일반 비교 또는 정리된 텍스트 비교)\n" +
                            "                                    if(elementText === \""
                            + escapeJs
                            + "\" || \n" +
                            "                                       cleanedElementText === cleanedOriginal ||\n" +
                            "                                       (elementText.indexOf(\""
                            + escapeJs
                            + "\") !== -1 && \""
                            + escapeJs
                            + "\".length > 1) ||\n"
                            +
                            "                                       (cleanedElementText.indexOf(cleanedOriginal) !== -1 && cleanedOriginal.length > 1) ||\n"
                            +
                            "                                       (elementText.trim() === \""
                            + escapeJs + "\".trim() && \""
                            + escapeJs + "\".trim().length === 1)) {\n" +
                            "                                        \n" +
                            "                                        // 필요한 경우에만 텍스트 업데이트\n" +
                            "                                        if ("
                            + instanceMode
                            + ") {\n"
                            +
                            "                                            // 개별 텍스트 노드 탐색\n" +
                            "                                            var childTextNodes = [];\n" +
                            "                                            var replacedText = false;\n" +
                            "                                            for (var j = 0; j < element.childNodes.length; j++) {\n"
                            +
                            "                                                if (element.childNodes[j].nodeType === 3) { // TEXT_NODE\n"
                            +
                            "                                                    childTextNodes.push(element.childNodes[j]);\n" +
                            "                                                }\n" +
                            "                                            }\n" +
                            "                                            \n" +
                            "                                            if (childTextNodes.length > 0) {\n" +
                            "                                                // 텍스트 노드가 있으면 각각 확인\n"
                            +
                            "                                                for (var j = 0; j < childTextNodes.length; j++) {\n"
                            +
                            "                                                    var textNode = childTextNodes[j];\n" +
                            "                                                    var nodeValue = textNode.nodeValue || '';\n"
                            +
                            "                                                    var cleanedNodeValue = cleanHtml(nodeValue);\n"
                            +
                            "                                                    \n" +
                            "                                                    if (nodeValue === \""
                            + escapeJs
                            + "\" || \n" +
                            "                                                        cleanedNodeValue === cleanedOriginal ||\n"
                            +
                            "                                                        nodeValue.indexOf(\""
                            + escapeJs
                            + "\") !== -1 ||\n" +
                            "                                                        cleanedNodeValue.indexOf(cleanedOriginal) !== -1) {\n"
                            +
                            "                                                        // 일치하는 텍스트 노드를 찾아 교체\n"
                            +
                            "                                                        textNode.nodeValue = \""
                            + escapeJs2
                            + "\";\n" +
                            "                                                        replacedText = true;\n" +
                            "                                                    }\n" +
                            "                                                }\n" +
                            "                                                if (!replacedText) {\n" +
                            "                                                    element.textContent = \""
                            + escapeJs2
                            + "\";\n" +
                            "                                                }\n" +
                            "                                            } else {\n" +
                            "                                                // 직접 텍스트 노드가 없으면 전체 내용 교체\n"
                            +
                            "                                                element.textContent = \""
                            + escapeJs2
                            + "\";\n" +
                            "                                            }\n" +
                            "                                        }\n" +
                            "                                        \n" +
                            "                                        // 번역 완료 표시\n" +
                            "                                        element.removeAttribute('data-translating');\n"
                            +
                            "                                        element.setAttribute('data-translated', 'true');\n"
                            +
                            "                                        \n" +
                            "                                        exactMatch = true;\n" +
                            "                                        break;\n" +
                            "                                    }\n" +
                            "                                }\n" +
                            "                            }\n" +
                            "                            \n" +
                            "                            return exactMatch;\n" +
                            "                        } catch(e) {\n" +
                            "                            console.error('Error updating node:', e);\n" +
                            "                            return false;\n" +
                            "                        }\n" +
                            "                    })();\n" +
                            "                ");
            // The callback receives the snippet's completion value as a JSON string: "true" when
            // some stage matched, and "false" when none did or the page threw. It is built with
            // the unescaped source text, not the escaped form used in the snippet.
            translateJavaScriptInterface.getWebView().evaluateJavascript(script,
                    (ValueCallback) new TextUpdateCallback(sourceText));

        } catch (Exception e) {
            // Exceptions from escaping, building the snippet or calling the WebView are logged
            // here, and run() returns normally instead of throwing.
            Logger2.logErrorWithTag("Error applying translation:", e);
        }
    }

    /**
     * Marking does not depend on this flag. Stage 2 and stage 3 remove data-translating from the
     * text node's parent and set data-translated="true" on it. They then walk up every ancestor
     * and convert only those that carry data-translating; the document at the top is skipped
     * because it has no removeAttribute. The cleaned-text partial pass marks the parent alone, and
     * stage 4 marks the matched element itself.
     */
    public final boolean needsUpdate;
    /**
     * Stage 3 scores each partial node by source length divided by node length and keeps the
     * highest score. Example: for "Save" (4 characters) and nodes "Save changes" (12) and "Save
     * all" (8), the scores are 0.33 and 0.5, so with needsUpdate true "Save all" becomes the
     * translation followed by " all". Equal scores mean equal node lengths, so the earlier node in
     * document order wins. Every node reaching stage 3 contains the raw source, because a partial
     * node whose cleaned text held the cleaned source would already have been taken by the
     * previous pass.
     */
    public final String sourceText;

    /**
     * In the cleaned-text partial pass the replacement may be made on the cleaned value. For
     * source "Hello world" and node "Hello\n  world!", the raw value lacks the source but the
     * cleaned "Hello world!" contains it. With needsUpdate true, the node becomes the translation
     * followed by "!", and its line break and spacing are gone. When the raw value already
     * contains the cleaned source, the raw value is edited instead and keeps its spacing.
     */
    public final String translatedText;

    /**
     * Used only for getWebView(); escapeJs is reached through the class's Companion rather than
     * through this instance.
     */
    public final TranslateJavaScriptInterface webHost;
}
