/*
 * Composes one lazy-list item for a given index: it reads the RecordItem there, emits one layout
 * node padded from dimension resources, and fills it with showTripItemCard for trip records or
 * showRestItemCard for rest records. For trip records it remembers an ItemTextSelectAction over
 * onItemClick and an ItemSelectAction over onItemLongClick, rebuilding each only when its callback
 * or the record changes, so the card gets the same action objects across recompositions. On both
 * record paths the outer replace group, the node and the branch group close in reverse order of
 * opening.
 */
package com.valrevan.gps.module.replay.screen

import androidx.compose.foundation.layout.b
import androidx.compose.foundation.layout.h0
import androidx.compose.foundation.layout.y
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.Updater
import androidx.compose.runtime.h
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode

import com.valrevan.gps.R
import com.valrevan.gps.module.replay.RecordItem
import com.valrevan.gps.util.dpDimension

class LazyReplayItemContent(
    val items: List<RecordItem>,
    val onItemClick: (String) -> Unit,
    val onItemLongClick: (RecordItem.TripRecord) -> Unit
) : (LazyItemScope, Int, Composer?, Int) -> Unit {

    fun renderItem(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // A null composer throws NullPointerException here, before anything is emitted.
        composer!!
        var dirty = changed
        // When changed carries nothing about scope, the composer is asked: 4 if scope differs from
        // the last composition, 2 if it is the same.
        if ((changed and 6) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same is done for index in the next bits, 32 if changed and 16 if not; e.g. changed 0
        // with both unchanged gives dirty 2 or 16 = 18.
        if ((changed and 0x30) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // Skips only when dirty masked with 0x93 is exactly 146 and the composer allows skipping;
        // dirty 18 from the example masks to 18, so that item still composes.
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        if (isTraceInProgress()) {
            traceEventStart(-1091073711, dirty, -1, "androidx.compose.foundation.lazy.itemsIndexed.<anonymous> (LazyDsl.kt:188)")
        }
        // An index outside items throws here.
        val record = items[index]
        // Outer group for the whole item body, closed by the endReplaceGroup after endNode.
        composer.startReplaceGroup(-1875510360)
        val modifier =
            y.m(
                h0.g(Modifier.Companion, 0.0f, 1, null),
                dpDimension(R.dimen.replay_item_horizontal_padding, composer, 0),
                0.0f,
                dpDimension(R.dimen.replay_item_horizontal_padding, composer, 0),
                dpDimension(R.dimen.replay_item_bottom_padding, composer, 0),
                2,
                null
            )
        val measurePolicy: MeasurePolicy = b.h(Alignment.Companion.n(), false)
        val compositeKeyHash = h.a(composer, 0)
        val compositionLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materializedModifier = composer.materializeModifier(modifier)
        val factory = ComposeUiNode.Constructor
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Box node emitted inline: create or reuse the node, then push its properties
        composer.startReusableNode()
        // On first composition the node is created from ComposeUiNode.Constructor; on later ones
        // the node already in this position is reused and only its properties are pushed.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        val updater = Updater<ComposeUiNode>(composer)
        updater.set(measurePolicy, ComposeUiNode.SetMeasurePolicy)
        updater.set(compositionLocalMap, ComposeUiNode.SetResolvedCompositionLocals)
        val setCompositeKeyHash = ComposeUiNode.SetCompositeKeyHash
        // The key hash is kept in a remembered slot and written to the node only on insertion or
        // when it differs from the stored value, so an unchanged hash costs no node write.
        if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
            composer.updateRememberedValue(compositeKeyHash)
            composer.apply(compositeKeyHash, setCompositeKeyHash)
        }
        updater.set(materializedModifier, ComposeUiNode.SetModifier)
        if (record is RecordItem.TripRecord) {
            composer.startReplaceGroup(2014488608)
            // Uses or rather than || so both changed calls always run; each consumes a slot, and
            // short-circuiting would shift every slot read after it.
            val textActionInvalid = composer.changed(onItemClick) or composer.changed(record)
            var textAction = composer.rememberedValue()
            // A new action is built on first composition, when the slot holds Composer.Empty, or
            // when onItemClick or record changed; otherwise the stored instance is reused.
            if (textActionInvalid || textAction === Composer.Empty) {
                textAction = ItemTextSelectAction(onItemClick, record)
                composer.updateRememberedValue(textAction)
            }
            // The long-click action takes the next slots under the same rule, keyed on
            // onItemLongClick and record.
            val selectActionInvalid = composer.changed(onItemLongClick) or composer.changed(record)
            var selectAction = composer.rememberedValue()
            if (selectActionInvalid || selectAction === Composer.Empty) {
                selectAction = ItemSelectAction(onItemLongClick, record)
                composer.updateRememberedValue(selectAction)
            }
            showTripItemCard(
                item = record,
                itemTextSelectAction = textAction as () -> Unit,
                itemSelectAction = selectAction as () -> Unit,
                composer = composer,
                changed = 0
            )
            composer.endReplaceGroup()
        } else if (record is RecordItem.RestRecord) {
            composer.startReplaceGroup(2014877007)
            showRestItemCard(
                item = record,
                composer = composer,
                changed = 0
            )
            composer.endReplaceGroup()
        } else {
            // Any other RecordItem subtype opens and closes an empty group and then throws
            // NoWhenBranchMatchedException.
            composer.startReplaceGroup(-1459039285)
            composer.endReplaceGroup()
            throw NoWhenBranchMatchedException()
        }
        // Closes the node from startReusableNode, then the outer group, in reverse order of
        // opening.
        composer.endNode()
        composer.endReplaceGroup()
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        renderItem(scope, index, composer, changed)
    }
}
