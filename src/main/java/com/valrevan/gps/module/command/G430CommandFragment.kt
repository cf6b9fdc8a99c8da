/*
 * Builds the command menu for one device type and turns each menu choice into a dialog, or a
 * separate screen, that carries that device's command text. getCommands fixes the numeric ids, and
 * both onCommandSelected and onCommandResult switch on those same ids. Four JSON-array prefix
 * strings tie the flow together. onResumeRefresh and the dialog callbacks send them through
 * viewModel.querySearchValue, and onCommandResult compares each response's searchValue against
 * them to update the matching row.
 */
package com.valrevan.gps.module.command

import android.content.Intent
import com.alibaba.fastjson.JSON
import com.blankj.utilcode.util.ActivityUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.CallSettingCommandDialog
import com.valrevan.gps.module.command.dialog.EditShockCommandDialog
import com.valrevan.gps.module.command.dialog.G511SosCommandDialog
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.SosAlarmCommandDialog
import com.valrevan.gps.module.command.dialog.TtsCommandDialog
import com.valrevan.gps.util.getSwitchText
import com.valrevan.gps.util.getTypeLabel

class G430CommandFragment : CommandListFragment() {

  // query commands
  private val vibgValuePrefix = JSON.toJSONString(arrayListOf("VIBGVALUE,"))
  /**
   * Like vibgValuePrefix above, each prefix is the fastjson encoding of a one-element list, e.g.
   * ["CALLMODE,"]. It must stay byte-for-byte equal to the searchValue a response carries, because
   * onCommandResult matches on plain string equality.
   */
  private val callModePrefix = JSON.toJSONString(arrayListOf("CALLMODE,"))
  private val tswitchPrefix = JSON.toJSONString(arrayListOf("TSWITCH,"))
  private val sosAlarmPrefix = JSON.toJSONString(arrayListOf("SOSALARM,"))

  /**
   * The third argument is the id that onCommandSelected switches on and that onCommandResult
   * passes as the last argument of updateCommandHistory. The second argument is the row's starting
   * value, which the dialogs read back as item.value.
   */
  override fun getCommands(): List<Command> {
    val commands = mutableListOf<Command>()
    commands.add(Command(getString(R.string.immediate_location), "", 5))
    commands.add(Command(getString(R.string.search_device), "", 29))
    commands.add(Command(getString(R.string.tts_voice), "", 34))
    commands.add(Command(getString(R.string.timing_switch), getString(R.string.timing_switch_default), 30))
    commands.add(Command(getString(R.string.sos_number), "", 2))
    commands.add(Command(getString(R.string.sos_alarm), "", 31))
    commands.add(Command(getString(R.string.call_mode), getString(R.string.call_mode_default), 35))

    // The vibration default "45" is repeated in onCommandResult and in the dialog fallback, so all
    // three must change together.
    commands.add(Command(getString(R.string.vibration_level), "45", 19))
    commands.add(Command(getString(R.string.factory_reset), "", 4))
    commands.add(Command(getString(R.string.restart_device), "", 3))
    commands.add(Command(getString(R.string.query_version), "", 10))

    commands.add(Command(getString(R.string.query_param), "", 7))
    commands.add(Command(getString(R.string.query_sos), "", 27))
    commands.add(Command(getString(R.string.query_sos_alarm), "", 32))
    commands.add(Command(getString(R.string.query_call_mode), "", 36))

    commands.add(Command(getString(R.string.query_mode), "", 28))
    commands.add(Command(getString(R.string.query_timing_switch), "", 33))
    return commands
  }

  /**
   * A response with a null paramKv is ignored. A response whose searchValue equals none of the
   * four prefixes falls through the when and changes nothing.
   */
  override fun onCommandResult(response: CommandResult) {
    val paramKv: Map<String, String>? = response.paramKv
    if (paramKv != null) {
      when (response.searchValue) {
        vibgValuePrefix -> {
          // When "level" is missing, the first argument is null but the shown text still falls
          // back to "45", matching the starting value.
          updateCommandHistory(paramKv["level"], paramKv["level"] ?: "45", 19)
        }

        callModePrefix -> {
          // Call mode and timing switch text come from the getTypeLabel and getSwitchText helpers,
          // which are called on the raw, possibly null, parameter.
          updateCommandHistory(paramKv["mode"], paramKv["mode"].getTypeLabel(), 35)
        }

        tswitchPrefix -> {
          updateCommandHistory(paramKv["on"], paramKv["on"].getSwitchText(), 30)
        }

        sosAlarmPrefix -> {
          // The SOS alarm row stores the mode but is given empty display text.
          updateCommandHistory(paramKv["mode"], "", 31)
        }
      }
    }
  }

  /**
   * Ids without a case here do nothing when tapped. Most ids open an IconCommandDialog with a
   * fixed command string ending in "#".
   */
  override fun onCommandSelected(item: Command) {
    when (item.funcType) {
      2 -> {
        // The %s in "SOS,A,%s#" is left unfilled for the dialog to complete.
        G511SosCommandDialog.newInstance("SOS,A,%s#")
          .showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
      }

      3 -> {
        IconCommandDialog.newInstance(
          getString(R.string.restart_device_title),
          getString(R.string.restart_device_tip),
          R.drawable.reset_reboot_icon,
          "RESET#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      4 -> {
        IconCommandDialog.newInstance(
          getString(R.string.factory_reset),
          getString(R.string.factory_reset_tip),
          R.drawable.factory_icon,
          "FACTORY#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      5 -> {
        IconCommandDialog.newInstance(
          getString(R.string.immediate_location),
          getString(R.string.immediate_location_tip),
          R.drawable.location_icon,
          "LJDW#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      7 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_param_title),
          getString(R.string.query_param_tip),
          R.drawable.report_time_icon,
          "PARAM#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      8 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_status),
          getString(R.string.query_status_tip),
          R.drawable.status_icon,
          "STATUS#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      10 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_version),
          getString(R.string.query_version_tip),
          R.drawable.version_icon,
          "VERSION#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      19 -> {
        // A null item.value falls back to "45". The callback re-queries vibgValuePrefix so that
        // onCommandResult can refresh row 19.
        EditShockCommandDialog.newInstance(item.value ?: "45", 30, 120, "VIBGVALUE,%s#") {
          viewModel.querySearchValue(vibgValuePrefix)
        }.showNow(requireActivity().supportFragmentManager, "G511SosCommandDialog")
      }

      27 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_sos),
          getString(R.string.query_sos_tip),
          R.drawable.nhen_icon,
          "SOS#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      28 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_mode),
          getString(R.string.query_mode_tip),
          R.drawable.mode_icon,
          "MODE#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      29 -> {
        IconCommandDialog.newInstance(
          getString(R.string.search_device),
          getString(R.string.search_device_tip),
          R.drawable.que_icon,
          "SEARCH#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      30 -> {
        // Timing switch is the only choice that opens an activity instead of a dialog.
        ActivityUtils.startActivity(Intent(requireActivity(), TimingSwitchActivity::class.java))
      }

      31 -> {
        // Formatting nests the templates. The first argument becomes "SOSALARM,ON,%s#", which
        // still holds a %s for the dialog, and the second becomes "SOSALARM,OFF#". item.value is
        // passed through unchanged and may be null.
        SosAlarmCommandDialog.newInstance(
          "SOSALARM,%s#".format("ON,%s"),
          "SOSALARM,%s#".format("OFF"),
          item.value
        ).showNow(requireActivity().supportFragmentManager, "SosAlarmCommandDialog")
      }

      32 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_sos_alarm),
          getString(R.string.query_sos_alarm_tip),
          R.drawable.sos_send_icon,
          "SOSALARM#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      33 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_timing_switch),
          getString(R.string.query_timing_switch_tip),
          R.drawable.switch2_icon,
          "TSWITCH#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      34 -> {
        TtsCommandDialog("txtAudioMsg,1,%s").showNow(
          requireActivity().supportFragmentManager, "TtsCommandDialog"
        )
      }

      35 -> {
        // A null item.value defaults to "1". The callback runs onResumeRefresh, which re-queries
        // all four prefixes, not only call mode.
        CallSettingCommandDialog("CALLMODE,%s#", item.value ?: "1") {
          onResumeRefresh()
        }.showNow(requireActivity().supportFragmentManager, "CallSettingCommandDialog")
      }

      36 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_call_mode),
          getString(R.string.query_call_mode_tip),
          R.drawable.call_mode_icon,
          "CALLMODE#"
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }
    }
  }

  /**
   * Sends the four queries one after another. Each uses a prefix that onCommandResult recognises,
   * so each answer lands on rows 19, 35, 30 or 31.
   */
  override fun onResumeRefresh() {
    viewModel.querySearchValue(vibgValuePrefix)
    viewModel.querySearchValue(callModePrefix)
    viewModel.querySearchValue(tswitchPrefix)
    viewModel.querySearchValue(sosAlarmPrefix)
  }
}
