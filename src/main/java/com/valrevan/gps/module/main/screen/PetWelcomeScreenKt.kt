/*
 * Renders a pet setup form over a full-screen background image and turns every user action into a
 * PetWelcomeEvent sent to PetWelcomeViewModel. The screen keeps no field state of its own. It
 * redraws from the single state object in the model's stateFlow, so name, type, weight and
 * birthday show only what the model holds. PetTypeCard and SelectionBox take their selection or
 * label from the screen and report taps through callbacks. Weight and birthday are not typed in:
 * taps send ShowWeightPicker or ShowBirthdayPicker, and the confirm button sends CreatePet only
 * once name, weight and birthday are filled.
 */
package com.valrevan.gps.module.main.screen

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.absoluteOffset
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import com.valrevan.gps.R
import com.valrevan.gps.module.main.component.commonClick
import com.valrevan.gps.module.main.viewModel.PetWelcomeViewModel
import com.valrevan.gps.module.main.viewModel.PetWelcomeEvent
import com.valrevan.gps.util.dimen
import com.valrevan.gps.util.dimenSp

@Composable
fun PetWelcomeScreen(model: PetWelcomeViewModel) {
    // collectAsState subscribes for as long as this composition lives, and each new state the
    // model emits recomposes the code below that reads uiState.
    val uiState by model.stateFlow.collectAsState()
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        // This is drawn first, so it sits behind the Column. FillBounds stretches it to the Box
        // without keeping its aspect ratio.
        Image(
            painter = painterResource(id = R.drawable.drawable2131230959),
            contentDescription = null,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.FillBounds
        )
        // The Column fills the screen so the weighted Spacer near the end has leftover height to
        // push the confirm button down.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(horizontal = dimen(id = R.dimen.dimenId7))
        ) {
            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId71)))
            Row {
                Text(
                    text = stringResource(id = R.string.pet_welcome_title),
                    color = Color(0xFF1B202A),
                    fontSize = dimenSp(id = R.dimen.dimenId20),
                    fontWeight = FontWeight.Bold,
                )
                // absoluteOffset comes after size, so the image draws dimenId58 higher while the
                // Row still reserves its full dimenId85 height. The shift does not move the title
                // text.
                Image(
                    painter = painterResource(id = R.drawable.drawable2131231416),
                    contentDescription = null,
                    modifier = Modifier
                        .size(dimen(id = R.dimen.dimenId85))
                        .absoluteOffset(
                            y = -dimen(id = R.dimen.dimenId58)
                        )
                    ,
                )
            }
            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId57)))
            Text(
                text = stringResource(R.string.pet_welcome_subtitle),
                color = colorResource(R.color.colorId41),
                fontSize = dimenSp(id = R.dimen.dimenId10),
            )
            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId26)))
            // 宠物名字
            Text(
                text = stringResource(R.string.pet_name_label),
                modifier = Modifier.padding(bottom = dimen(id = R.dimen.dimenId70)),
                color = colorResource(id = R.color.colorId1),
                fontSize = dimenSp(id = R.dimen.dimenId6),
            )
            // The field is controlled. It shows uiState.petName, so typed text appears only after the
            // NameChanged event updates the state.
            BasicTextField(
                value = uiState.petName,
                onValueChange = { s -> model.sendIntent(
                    PetWelcomeEvent.UpdateName(s)
                ) },
                modifier = Modifier.fillMaxWidth(),
                textStyle = TextStyle(
                    color = Color(0xFF1B202A),
                    fontSize = dimenSp(id = R.dimen.dimenId10)
                ),
                decorationBox = { innerTextField ->
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .height(dimen(id = R.dimen.dimenId79))
                            .clip(shape = RoundedCornerShape(dimen(id = R.dimen.dimenId70)))
                            .background(color = Color.White)
                            .padding(horizontal = dimen(id = R.dimen.dimenId49))
                        ,
                        contentAlignment = Alignment.CenterStart
                    ) {
                        // The hint is only drawn inside the decoration box. It disappears as soon
                        // as petName holds any character, even a single space.
                        if (uiState.petName.isEmpty()){
                            Text(
                                text = stringResource(id = R.string.pet_name_hint),
                                color = colorResource(id = R.color.colorId9),
                                fontSize = dimenSp(id = R.dimen.dimenId6)
                            )
                        }
                        // The decoration box must call innerTextField exactly once. Calling it
                        // after the hint makes the editable text draw on top of the hint in the
                        // Box.
                        innerTextField()
                    }
                }
            )

            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId49)))
            // 宠物种类
            Text(
                text = stringResource(R.string.pet_type_label),
                modifier = Modifier.padding(bottom = dimen(id = R.dimen.dimenId70)),
                color = colorResource(id = R.color.colorId1),
                fontSize = dimenSp(id = R.dimen.dimenId6),
            )
            // spacedBy puts a fixed gap between the two cards, and weight(1f) on each card splits
            // the remaining width equally.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(dimen(id = R.dimen.dimenId57))
            ) {
                // The card is selected when uiState.petType equals 32, and a tap sends the same 32.
                // The literal in the comparison and the one in the event must stay equal.
                PetTypeCard(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(id = R.string.pet_type_option_one),
                    imageRes = R.drawable.drawable2131231949,
                    selected = (uiState.petType == 32),
                    onClick = { model.sendIntent(PetWelcomeEvent.UpdateType(32)) }
                )
                // This card pairs with 31 the same way the first pairs with 32. The two cards need
                // different values, or a single state would highlight both at once.
                PetTypeCard(
                    modifier = Modifier
                        .weight(1f),
                    text = stringResource(id = R.string.pet_type_option_two),
                    imageRes = R.drawable.drawable2131231948,
                    selected = (uiState.petType == 31),
                    onClick = { model.sendIntent(PetWelcomeEvent.UpdateType(31)) }
                )
            }

            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId49)))
            // 宠物重量
            Row(
                modifier = Modifier.padding(bottom = dimen(id = R.dimen.dimenId70)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.pet_weight_label),
                    color = colorResource(id = R.color.colorId1),
                    fontSize = dimenSp(id = R.dimen.dimenId6),
                )
                // The asterisk is a separate Text so it can take colorId60 apart from the label.
                // Both starred fields, weight and birthday, are also required by the confirm
                // button check.
                Text(
                    text = "*",
                    color = colorResource(id = R.color.colorId60),
                    fontSize = dimenSp(id = R.dimen.dimenId6),
                )
            }
            // A weight equal to the exact string "0.0" counts as unset and gives an empty label,
            // so SelectionBox shows the hint. Otherwise the suffix is 磅 when weightUnit is 0 and
            // 千克 for any other value. For example, petWeight "12.5" with weightUnit 0 gives
            // "12.5磅". The test compares text, so "0" or "0.00" would still display as a weight.
            SelectionBox(
                label = if (uiState.petWeight == "0.0") "" else uiState.petWeight + if (uiState.weightUnit == 0) "磅" else "千克",
                placeholder = stringResource(id = R.string.pet_weight_hint),
                imageRes = R.drawable.drawable2131232395,
                onClick = { model.sendIntent(PetWelcomeEvent.ShowWeightPicker) }
            )

            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId13)))
            // 宠物生日
            Row(
                modifier = Modifier.padding(bottom = dimen(id = R.dimen.dimenId70)),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.pet_birth_label),
                    color = colorResource(id = R.color.colorId1),
                    fontSize = dimenSp(id = R.dimen.dimenId6),
                )
                Text(
                    text = "*",
                    color = colorResource(id = R.color.colorId60),
                    fontSize = dimenSp(id = R.dimen.dimenId6),
                )
            }
            // The birthday string is shown as it is. An empty string falls back to the hint inside
            // SelectionBox.
            SelectionBox(
                label = uiState.petBirthday,
                placeholder = stringResource(id = R.string.pet_birth_hint),
                imageRes = R.drawable.drawable2131231465,
                onClick = { model.sendIntent(PetWelcomeEvent.ShowBirthdayPicker) }
            )

            // This weighted spacer takes all leftover height, which pins the confirm button and
            // the last spacer to the bottom of the Column.
            Spacer(modifier = Modifier.weight(1f))
            // The background test and the enabled test are written separately as exact negations
            // of each other. Change them together, or the button could look active while ignoring
            // taps, or the reverse. Example: name "Max" with weight "0.0" gives the pale color and
            // a disabled tap, whatever the birthday.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(dimen(id = R.dimen.dimenId54))
                    .clip(shape = RoundedCornerShape(dimen(id = R.dimen.dimenId49)))
                    .background(color = if (uiState.petName.isEmpty() || uiState.petWeight == "0.0" || uiState.petBirthday.isEmpty()) Color(0xFFCEEEE2) else colorResource(id = R.color.colorId60))
                    .commonClick(enabled = uiState.petName.isNotEmpty() && uiState.petWeight != "0.0" && uiState.petBirthday.isNotEmpty()){
                        // This runs only when all three checks pass. Pet type is not part of that
                        // check, so an unselected type does not block CreatePet.
                        model.sendIntent(PetWelcomeEvent.CreatePet)
                    },
                contentAlignment = Alignment.Center
            ){
                Text(
                    text = stringResource(R.string.pet_welcome_confirm),
                    color = Color.White,
                    fontSize = dimenSp(id = R.dimen.dimenId10),
                    fontWeight = FontWeight.Bold,
                )
            }
            Spacer(modifier = Modifier.height(dimen(id = R.dimen.dimenId49)))
        }
    }
}


/**
 * Draws one option tile in the pet type row. It keeps no state: selection comes from the caller
 * and a tap only calls onClick, so the screen's state decides which tile is highlighted.
 */
@Composable
fun PetTypeCard(
    modifier: Modifier = Modifier,
    text: String,
    imageRes: Int,
    selected: Boolean,
    onClick: () -> Unit
) {
    // clip comes before background so the fill follows the rounded shape. The border has the same
    // width in both states and only turns transparent when not selected, so selecting a card does
    // not change its size.
    Box(
        modifier = modifier
            .height(dimen(id = R.dimen.dimenId47))
            .clip(RoundedCornerShape(dimen(id = R.dimen.dimenId70)))
            .background(if (selected) Color(0x1A3BBA8A) else Color.White)
            .border(dimen(id = R.dimen.dimenId83), if (selected) colorResource(R.color.colorId60) else Color.Transparent, RoundedCornerShape(dimen(id = R.dimen.dimenId70)))
            .commonClick{
                onClick()
            }
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // weight(1f) gives the label the space left after the fixed-width image. A selected
            // card also switches the label to the dimenId10 font size.
            Text(
                text = text,
                modifier = Modifier.weight(1f).padding(start = dimen(id = R.dimen.dimenId25)),
                color = if (selected) colorResource(R.color.colorId60) else Color(0xFF6B7280),
                fontSize = dimenSp(id = if (selected) R.dimen.dimenId10 else R.dimen.dimenId6),
                fontWeight = FontWeight.Medium,
            )
            // The image has a fixed dimenId82 width and the full card height. Fit scaling keeps
            // the picture's proportions inside that slot.
            Image(
                painter = painterResource(id = imageRes),
                contentDescription = null,
                modifier = Modifier
                    .fillMaxHeight()
                    .width(dimen(id = R.dimen.dimenId82)),
                contentScale = ContentScale.Fit
            )
        }
    }
}

/**
 * Draws a read-only row used for weight and birthday. It shows label when that is non-empty and
 * placeholder otherwise, and it only reports taps through onClick without editing anything itself.
 */
@Composable
fun SelectionBox(
    label: String,
    placeholder: String,
    imageRes: Int,
    onClick: () -> Unit
){
    // commonClick comes before padding, so taps on the padded margin are handled too.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(dimen(id = R.dimen.dimenId79))
            .clip(shape = RoundedCornerShape(dimen(id = R.dimen.dimenId70)))
            .background(color = Color.White)
            .commonClick{
                onClick()
            }
            .padding(horizontal = dimen(id = R.dimen.dimenId49)),
        verticalAlignment = Alignment.CenterVertically
    ){
        // The placeholder and the real value use different colors, colorId1 and colorId41, so an
        // empty field reads as a prompt.
        if (label.isEmpty()){
            Text(
                text = placeholder,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.colorId1),
                fontSize = dimenSp(id = R.dimen.dimenId6),
            )
        }else{
            Text(
                text = label,
                modifier = Modifier.weight(1f),
                color = colorResource(id = R.color.colorId41),
                fontSize = dimenSp(id = R.dimen.dimenId6),
            )
        }
        // The trailing icon has a fixed size. The weighted Text before it keeps it at the end of
        // the row.
        Image(
            painter = painterResource(id = imageRes),
            contentDescription = null,
            modifier = Modifier.size(dimen(id = R.dimen.dimenId85))
        )
    }
}
