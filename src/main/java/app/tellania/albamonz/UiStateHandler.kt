/*
 * For kind 0 the order matters: the condition is stored first, then area, refresh flag and
 * quick-start are applied, and the pay label is built last from the parsed amount. Parsing
 * failures fall back to null or false rather than throwing.
 */
package app.tellania.albamonz

import app.calvabex.chat.CalvabexChatViewModel
import app.search.TellaniaZWebCondition
import app.search2.ScrapEvent
import app.ui.base.BaseFragment
import app.ui.capture.ToastUtil
import app.util.Logger2
import app.util.PriceFormatter
import com.tellania.app.R

/**
 * Kind 0 applies an TellaniaZWebCondition to the view model, kind 1 logs a scrap event, and any
 * other kind shows the 502 error toast. The result is always Unit.
 */
class UiStateHandler(val target: Any?, val kind: Int) : Function1<Any?, Any?> {
    override fun invoke(value: Any?): Any? {
        when (kind) {
            0 -> {
                val block = target as TellaniaZViewModel
                val condition = value as TellaniaZWebCondition
                Logger2.log("TellaniaZCondition :: $condition")
                block.excludeOptions = condition
                // A non-numeric areaNo gives null, which saveWishAreaNo receives as is.
                val area: Int? = try { condition.areaNo?.toInt() } catch (ignored: Throwable) { null }
                val size = condition.payType
                // A missing quickStart counts as disabled.
                val type = condition.quickStart ?: false
                block.saveWishAreaNo(area)
                val options = block.excludeOptions
                // "1" and "0" are the only recognised flag values.
                val refreshed = (try { when (options.isRefresh) { "1" -> true; "0" -> false; else -> null } } catch (ignored: Throwable) { null }) ?: false
                block.isDataLoaded = refreshed
                block.conditionState.current().quickStartOption().setEnabled(type)
                // Condition slot 1 reflects quick start; slot 2, updated below, reflects pay.
                block.updateConditions(1, null, type)
                // A non-numeric amount gives null here and is formatted as 0 below; for example an
                // amount of "abc" with a pay type shows 0 won with that pay label.
                val label = try { condition.moreThanWon?.toInt() } catch (ignored: Throwable) { null }
                block.setPayCondition(label, size)
                // Without a pay type the generic pay string is shown and slot 2 is marked
                // inactive.
                val view = if (size == null) block.getStringById(R.string.pay) else PriceFormatter.formatWonWithPayType(label ?: 0, block.findPayLabel(size))
                androidx.credentials.playservices.controllers.CreatePublicKeyCredential.b_2.b("displayName :: ", view)
                block.updateConditions(2, view, size != null)
            }
            1 -> {
                val block = target as BaseFragment
                val event = value as ScrapEvent
                Logger2.debug("BaseFragment", "onScrap")
                // The scrap state is logged together with the page and item ids.
                block.logEventWithId(event.pageId, event.id, event.scrap)
            }
            else -> {
                val block = target as CalvabexChatViewModel
                val context = block.getAppContext()
                val string = block.getAppContext().getString(R.string.error_502)
                // The same error string is passed twice, as the two text arguments around the
                // "text" tag.
                ToastUtil.show(context, string, "text", string)
            }
        }
        return Unit
    }
}
