/*
 * Renders a text input with a floating label: a 52dp rounded box, a focus outline that fades in,
 * an optional prefix slot, the editable text, a centered placeholder, trailing clear, visibility
 * and suffix controls, and an optional error line below. The focus state set by the
 * BasicTextField's onFocusChanged drives spring animations. These fade the small top label in,
 * fade the centered placeholder out, shift the text and tighten its padding. For masked passwords,
 * a coroutine watches the value and, when exactly one character was appended, records its index so
 * that character shows unmasked for 1.5 seconds. Edits reach onValueChange only when the field is
 * enabled, the text really changed and the result fits maxLength.
 */
@file:JvmName("TextFieldKt")

package app.ads.ui

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import design.theme.Radius
import design.theme.Spacing
import design.theme.Typography
import androidx.compose.foundation.shape.RoundedCornerShape
import com.tellania.app.R
import app.ui.compose2.LocalAppColors
import app.state.debouncedClick
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import app.ui.compose.nonScaledSp

/**
 * The text is fully controlled by the caller: the field shows only the value passed in, and
 * onValueChange is the only way edits leave it. The field never flips passwordVisible itself.
 * visualTransformation applies only when isPassword is false. When focusRequester is null, an
 * internally remembered requester is attached instead.
 */
@Composable
@JvmName("TextField")
fun TextField(
    placeholder: String,
    value: String,
    onValueChange: (String) -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    isPassword: Boolean = false,
    passwordVisible: Boolean = false,
    onPasswordVisibilityToggle: (() -> Unit)? = null,
    keyboardType: KeyboardType = KeyboardType.Text,
    imeAction: ImeAction = ImeAction.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isError: Boolean = false,
    errorMessage: String = "",
    suffix: String = "",
    suffixColor: Color = Color.Unspecified,
    debounceMillis: Long = 200L,
    prefix: @Composable (() -> Unit)? = null,
    maxLength: Int = Int.MAX_VALUE,
    focusRequester: FocusRequester? = null,
    maxLines: Int = 1
) {
    val colors = LocalAppColors.current

    val clearText = { onValueChange("") }
    // clearText sends an empty string straight to the caller, bypassing the enabled and maxLength
    // filter in BasicTextField's callback. The clear icon calls this debouncedClick wrapper rather
    // than clearText itself, and its display condition already requires an enabled field.
    val debouncedClearText = debouncedClick(200L, clearText)

    var isFocused by remember { mutableStateOf(false) }
    val defaultFocusRequester = remember { FocusRequester() }
    val activeFocusRequester = focusRequester ?: defaultFocusRequester

    // Index of the password character that is briefly shown unmasked, -1 for none
    var revealIndex by remember { mutableStateOf(-1) }
    // Starting at the initial value's length means the flow's first emission is not a
    // one-character append, so nothing is revealed on first composition.
    var previousLength by remember { mutableIntStateOf(value.length) }

    // LaunchedEffect(Unit) starts once and would otherwise keep the parameters from its first
    // composition; these holders let the long-running collector read the latest value, isPassword
    // and passwordVisible.
    val currentValue by rememberUpdatedState(value)
    val currentIsPassword by rememberUpdatedState(isPassword)
    val currentPasswordVisible by rememberUpdatedState(passwordVisible)

    // Reveal the last character typed into a masked password for a short time
    LaunchedEffect(Unit) {
        // collectLatest cancels the running block when a newer value arrives, so a pending 1500ms
        // delay is abandoned and the next emission's branch decides the reveal, for example moving
        // it to the newest character.
        snapshotFlow { currentValue }.collectLatest { text ->
            if (!currentIsPassword || currentPasswordVisible) {
                revealIndex = -1
                previousLength = text.length
            } else if (text.isEmpty() || text.length != previousLength + 1) {
                revealIndex = -1
                previousLength = text.length
            } else {
                revealIndex = text.lastIndex
                previousLength = text.length
                delay(1500L)
                revealIndex = -1
            }
        }
    }

    val focused = isFocused
    val floatSpec = spring<Float>(dampingRatio = 0.75f, stiffness = 400f)
    val dpSpec = spring<Dp>(dampingRatio = 0.75f, stiffness = 400f)
    // Top label visibility depends only on focus, while the centered placeholder also hides when
    // text exists, so an unfocused field with text shows no label at all. Unfocused, the top label
    // sits 10dp lower and the text 8dp higher; both move to offset 0 on focus.
    val innerBorderAlpha by animateFloatAsState(if (focused) 1f else 0f, floatSpec, label = "innerBorderAlpha")
    val topLabelAlpha by animateFloatAsState(if (focused) 1f else 0f, floatSpec, label = "topLabelAlpha")
    val centerPlaceholderAlpha by animateFloatAsState(
        if (focused || value.isNotEmpty()) 0f else 1f,
        floatSpec,
        label = "centerPlaceholderAlpha"
    )
    val topLabelOffsetY by animateFloatAsState(if (focused) 0f else 10f, floatSpec, label = "topLabelOffsetY")
    val textFieldOffsetY by animateFloatAsState(if (focused) 0f else -8f, floatSpec, label = "textFieldOffsetY")
    val centerPlaceholderOffsetY by animateFloatAsState(
        if (focused) -10f else 0f,
        floatSpec,
        label = "centerPlaceholderOffsetY"
    )
    val horizontalPadding by animateDpAsState(
        if (focused) 14.dp else Spacing.large.dp,
        dpSpec,
        label = "horizontalPadding"
    )
    // With a damping ratio below 1 these springs overshoot, so contentPadding can briefly dip
    // below its 0dp target while unfocusing; the padding uses below clamp with coerceAtLeast
    // because Compose rejects negative padding.
    val contentPadding by animateDpAsState(if (focused) 2.dp else 0.dp, dpSpec, label = "contentPadding")

    // The error color takes priority over focus for both outlines, and the disabled border color,
    // applied at the outer border below, takes priority over both.
    val borderColor = if (isError) colors.error else if (focused) colors.borderFocused else colors.border
    val innerBorderColor = if (isError) colors.error else colors.borderFocused

    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        // Children of this Box stack in declaration order, so the centered placeholder and
        // trailing row, declared after the text column, draw on top of it.
        Box(modifier = Modifier.height(52.dp).fillMaxWidth()) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .background(if (enabled) colors.background else colors.backgroundDisabled, RoundedCornerShape(Radius.medium.dp))
                    .border(1.dp, if (!enabled) colors.borderDisabled else borderColor, RoundedCornerShape(Radius.medium.dp))
            )

            // The inner outline exists only when enabled and is drawn 2dp inside the outer border;
            // its alpha follows focus, so a focused field shows a doubled border.
            if (enabled) {
                Canvas(
                    modifier = Modifier
                        .padding(2.dp)
                        .fillMaxWidth()
                        .height(48.dp)
                        .alpha(innerBorderAlpha)
                ) {
                    drawRoundRect(
                        color = innerBorderColor,
                        cornerRadius = CornerRadius(6.dp.toPx()),
                        style = Stroke(width = 1.dp.toPx())
                    )
                }
            }

            if (prefix != null) {
                Box(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(start = Spacing.large.dp)
                        .size(24.dp),
                    contentAlignment = Alignment.Center
                ) {
                    prefix()
                }
            }

            // With a prefix, the start padding is fixed at 48dp so the text clears the 24dp prefix
            // slot placed at Spacing.large; otherwise it follows the animated horizontalPadding.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(if (focused) 48.dp else 52.dp)
                    .padding(contentPadding.coerceAtLeast(0.dp))
                    .padding(
                        start = if (prefix != null) 48.dp else horizontalPadding.coerceAtLeast(0.dp),
                        end = horizontalPadding.coerceAtLeast(0.dp)
                    ),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = placeholder,
                    modifier = Modifier
                        .alpha(topLabelAlpha)
                        .offset(y = topLabelOffsetY.dp),
                    style = Typography.caption.copy(color = colors.textHint)
                )

                // A reveal index is used only while it still falls inside the current value; a
                // stale index left over after a deletion falls back to full masking. A visible
                // password ignores the caller's visualTransformation and shows plain text.
                val transformation = when {
                    isPassword && !passwordVisible ->
                        if (revealIndex >= 0 && revealIndex < value.length) {
                            MaskingVisualTransformation(revealIndex)
                        } else {
                            PasswordVisualTransformation()
                        }
                    !isPassword -> visualTransformation
                    else -> VisualTransformation.None
                }

                BasicTextField(
                    value = value,
                    onValueChange = { newValue ->
                        if (enabled && newValue.length <= maxLength && newValue != value) {
                            onValueChange(newValue)
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .offset(y = textFieldOffsetY.dp)
                        .padding(end = if (isFocused && value.isNotEmpty() && enabled) 32.dp else 0.dp)
                        .focusRequester(activeFocusRequester)
                        .onFocusChanged { isFocused = it.isFocused },
                    enabled = enabled,
                    textStyle = Typography.body.copy(color = if (enabled) colors.text else colors.textDisabled),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = if (isPassword && keyboardType == KeyboardType.Text) {
                            KeyboardType.Password
                        } else {
                            keyboardType
                        },
                        imeAction = imeAction
                    ),
                    keyboardActions = keyboardActions,
                    singleLine = maxLines == 1,
                    maxLines = maxLines,
                    visualTransformation = transformation,
                    cursorBrush = SolidColor(colors.cursor)
                )
            }

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(52.dp)
                    .padding(
                        start = if (prefix != null) 48.dp else Spacing.large.dp,
                        end = Spacing.large.dp
                    ),
                contentAlignment = Alignment.CenterStart
            ) {
                // This larger placeholder stays centered when unfocused and empty; it drifts up
                // 10dp while fading out on focus, toward where the small top label appears.
                Text(
                    text = placeholder,
                    modifier = Modifier
                        .alpha(centerPlaceholderAlpha)
                        .offset(y = centerPlaceholderOffsetY.dp),
                    style = Typography.body.copy(color = colors.textHint, fontSize = 15.nonScaledSp)
                )
            }

            // The row appears when any of its children might show. Each child below then checks
            // its own, narrower condition.
            if ((isFocused && value.isNotEmpty() && enabled) || suffix.isNotEmpty() || (isPassword && value.isNotEmpty())) {
                Box(modifier = Modifier.fillMaxWidth().height(52.dp)) {
                    Row(
                        modifier = Modifier
                            .align(Alignment.CenterEnd)
                            .padding(end = 16.dp),
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // The clear icon also shows while unfocused when a suffix is present and
                        // there is text in an enabled field.
                        if ((isFocused && value.isNotEmpty() && enabled) || (suffix.isNotEmpty() && value.isNotEmpty() && enabled)) {
                            Icon(
                                painter = painterResource(R.drawable.system_close_1),
                                contentDescription = "Clear text",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable { debouncedClearText() },
                                tint = Color.Unspecified
                            )
                        }
                        // The toggle appears only when a callback is supplied, and the icon
                        // reflects the passwordVisible the caller passes back in.
                        if (isPassword && value.isNotEmpty() && onPasswordVisibilityToggle != null) {
                            Icon(
                                painter = painterResource(
                                    if (passwordVisible) R.drawable.system_hide else R.drawable.system_view
                                ),
                                contentDescription = if (passwordVisible) "Hide password" else "Show password",
                                modifier = Modifier
                                    .size(24.dp)
                                    .clickable { onPasswordVisibilityToggle() },
                                tint = Color.Unspecified
                            )
                        }
                        if (suffix.isNotEmpty()) {
                            Text(
                                text = suffix,
                                style = Typography.label.copy(
                                    color = if (suffixColor != Color.Unspecified) suffixColor else colors.textHint
                                )
                            )
                        }
                    }
                }
            }
        }

        // isError alone only recolors the borders; the message line also needs a non-empty
        // errorMessage.
        if (isError && errorMessage.isNotEmpty()) {
            Text(
                text = errorMessage,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = Spacing.small.dp),
                style = Typography.caption.copy(
                    color = colors.error,
                    fontSize = 12.nonScaledSp,
                    lineHeight = 18.nonScaledSp
                )
            )
        }
    }
}
