/*
 * Two actions for the upload screen: load a count, or jump to upload.
 */
package com.valrevan.gps.module.main.viewModel

sealed class UploadAction {
	data object LoadCount : UploadAction()
	data object JumpToUpload : UploadAction()
}
