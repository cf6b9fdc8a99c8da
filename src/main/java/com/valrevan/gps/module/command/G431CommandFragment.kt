/*
 * Supplies a short command menu for another device type and maps each menu id to a dialog carrying
 * a fixed command string. The only state read back from responses is the location type, id 25. It
 * is requested with nmdwCommand both on resume and after the location-type dialog finishes, and
 * onCommandResult recognises it by comparing searchValue with that same value.
 */
package com.valrevan.gps.module.command

import com.blankj.utilcode.util.StringUtils
import com.valrevan.gps.R
import com.valrevan.gps.bean.Command
import com.valrevan.gps.bean.CommandResult
import com.valrevan.gps.module.command.dialog.IconCommandDialog
import com.valrevan.gps.module.command.dialog.LocTypeCommandDialog
import com.valrevan.gps.util.toJsonArray

class G431CommandFragment : CommandListFragment() {

  // device commands
  private val locationPrefix = "C"
  private val resetPrefix = "RESET"
  private val factoryPrefix = "FACTORY"
  private val srPrefix = "SR"
  private val alarmQuery = "SENALM?"
  /**
   * Formatting gives "nmdw,1" and "nmdw,0", the two choices handed to LocTypeCommandDialog.
   */
  private val nmdwFormat = "nmdw,%s"
  /**
   * This is the only field used both as a query and as a response key. The other fields are raw
   * command strings passed straight to IconCommandDialog.
   */
  private val nmdwCommand= "nmdw".toJsonArray()

  /**
   * The ids 5, 25, 4, 3, 26 and 7 must match the cases in onCommandSelected, and 25 must also
   * match the id in onCommandResult.
   */
  override fun getCommands(): List<Command> {
    val commands = mutableListOf<Command>()
    commands.add(Command(getString(R.string.immediate_location), "", 5))
    commands.add(Command(getString(R.string.location_type), getString(R.string.location_type_default), 25))
    commands.add(Command(getString(R.string.factory_reset), "", 4))

    commands.add(Command(getString(R.string.restart_device), "", 3))
    commands.add(Command(getString(R.string.query_sensor_alarm), "", 26))
    commands.add(Command(getString(R.string.query_param), "", 7))
    return commands
  }

  /**
   * Only responses whose searchValue equals nmdwCommand and that carry paramKv update a row.
   * Anything else is dropped.
   */
  override fun onCommandResult(response: CommandResult) {
    val paramKv: Map<String, String>? = response.paramKv
    if (paramKv != null) {
      when (response.searchValue) {
        nmdwCommand -> {
          updateCommandHistory(paramKv["type"], paramKv["type"].typeLabel(), 25)
        }
      }
    }
  }

  override fun onCommandSelected(item: Command) {
    when (item.funcType) {
      3 -> {
        IconCommandDialog.newInstance(
          getString(R.string.restart_device_title),
          getString(R.string.restart_device_tip),
          R.drawable.reset_reboot_icon,
          resetPrefix
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      4 -> {
        IconCommandDialog.newInstance(
          getString(R.string.factory_reset),
          getString(R.string.factory_reset_tip),
          R.drawable.factory_icon,
          factoryPrefix
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      5 -> {
        IconCommandDialog.newInstance(
          getString(R.string.immediate_location),
          getString(R.string.immediate_location_tip),
          R.drawable.location_icon,
          locationPrefix
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      7 -> {
        IconCommandDialog.newInstance(
          getString(R.string.query_param_title),
          getString(R.string.query_param_tip),
          R.drawable.report_time_icon,
          srPrefix
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }

      25 -> {
        // A null item.value defaults to "1". The second and third arguments are the full "nmdw,1"
        // and "nmdw,0" command strings.
        LocTypeCommandDialog.newInstance(
          item.value ?: "1",
          nmdwFormat.format("1"),
          nmdwFormat.format("0")
        ) {
          // Re-querying after the dialog completes lets onCommandResult refresh row 25 with the
          // device's reported type.
          viewModel.querySearchValue(nmdwCommand)
        }.showNow(requireActivity().supportFragmentManager, "LocTypeCommandDialog")
      }

      26 -> {
        IconCommandDialog.newInstance(
          StringUtils.getString(R.string.query_sensor_alarm),
          StringUtils.getString(R.string.query_sensor_alarm_tip),
          R.drawable.sensor_alarm_icon,
          alarmQuery
        ).showNow(requireActivity().supportFragmentManager, "IconCommandDialog")
      }
    }
  }

  /**
   * Only the location type is refreshed on resume. The other rows keep the values set in
   * getCommands.
   */
  override fun onResumeRefresh() {
    viewModel.querySearchValue(nmdwCommand)
  }


  /**
   * Only "0" maps to location_type_zero. Null, empty, "1" and every other value give
   * location_type_default, e.g. a type of "1" shows the default label. As a member extension, it
   * can be called only with this fragment in scope.
   */
  fun String?.typeLabel(): String {
    return when (this) {
      null -> StringUtils.getString(R.string.location_type_default)
      "" -> StringUtils.getString(R.string.location_type_default)
      "0" -> StringUtils.getString(R.string.location_type_zero)
      else -> StringUtils.getString(R.string.location_type_default)
    }
  }
}
