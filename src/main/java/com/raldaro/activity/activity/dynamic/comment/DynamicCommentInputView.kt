/*
 * An input bar for comments, made of a text field and a send button whose state follows the typed
 * text. Each constructor inflates the same layout into this view. Callers must then call
 * setupInput, which sets the hint, registers this view as the field's text watcher and attaches
 * the send listener. afterTextChanged picks one of three button states and stores the trimmed text
 * in text. clearInput empties the field and hides the keyboard, and getFocus focuses the field and
 * shows the keyboard.
 */
package com.raldaro.activity.activity.dynamic.comment

import android.content.Context
import android.graphics.Color
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import com.raldaro.activity.R
import com.raldaro.activity.utils.KeyboardUtils
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

class DynamicCommentInputView : FrameLayout, TextWatcher {

	/**
	 * Holds the trimmed text from the last edit. It is null if the editable was null and starts as
	 * empty.
	 */
	internal var text: String? = ""
	companion object {
		enum class INPUT_STATE {
			STATE_INPUTING, STATE_INTPUT_NOTING, STATE_NOT_INPUT
		}
	}

	constructor(context: Context) : super(context, null) {
		inflate(getContext(), R.layout.view_comment_input, this)
	}

	constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
		inflate(getContext(), R.layout.view_comment_input, this)
	}

	constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
		inflate(getContext(), R.layout.view_comment_input, this)
	}

	fun setupInput(
		hint: String = "走心评论，说点好听的~",
		send: ((text: String) -> Unit)
	) {
		findViewById<QMUIRoundButton>(R.id.btn_send)!!.setEnabled(true)
		findViewById<EditText>(R.id.et_content)!!.hint = hint
		findViewById<EditText>(R.id.et_content)!!.addTextChangedListener(this)
		// This undoes the enable above, so the button starts disabled and hidden until something
		// is typed.
		updateSendButton(INPUT_STATE.STATE_NOT_INPUT)
		findViewById<QMUIRoundButton>(R.id.btn_send)!!.setOnClickListener(DynamicCommentSendClickListener(this, send))
	}

	/**
	 * Typing shows the button enabled with the strong color. Whitespace-only text shows it
	 * disabled with the light color. An empty field hides it and leaves it disabled.
	 */
	private fun updateSendButton(state: INPUT_STATE) {
		when (state) {
			INPUT_STATE.STATE_INPUTING -> {
				findViewById<QMUIRoundButton>(R.id.btn_send)!!.setEnabled(true)
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setBackgroundColor(Color.parseColor("#770DF2"))
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setVisibility(View.VISIBLE)
			}
			INPUT_STATE.STATE_INTPUT_NOTING -> {
				findViewById<QMUIRoundButton>(R.id.btn_send)!!.setEnabled(false)
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setBackgroundColor(Color.parseColor("#E5E1FD"))
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setVisibility(View.VISIBLE)
			}
			INPUT_STATE.STATE_NOT_INPUT -> {
				findViewById<QMUIRoundButton>(R.id.btn_send)!!.setEnabled(false)
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setBackgroundColor(Color.parseColor("#E5E1FD"))
				findViewById<QMUIRoundButton>(R.id.btn_send)!!
					.setVisibility(View.GONE)
			}
		}
	}

	override fun afterTextChanged(s: Editable?) {
		val text = s?.toString()?.trim()
		val textAll = s?.toString()
		// For example, "  " trims to empty while the raw text is not empty, so the button shows
		// disabled; "a " trims to "a" and enables the button.
		if (!TextUtils.isEmpty(text)) {
			updateSendButton(INPUT_STATE.STATE_INPUTING)
		} else if (!TextUtils.isEmpty(textAll)) {
			updateSendButton(INPUT_STATE.STATE_INTPUT_NOTING)
		} else {
			updateSendButton(INPUT_STATE.STATE_NOT_INPUT)
		}
		this.text = text
	}

	override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
	}

	override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
	}

	fun clearInput() {
		// Once the watcher is registered, setting empty text also triggers afterTextChanged, and
		// the state call below gives the same result.
		findViewById<EditText>(R.id.et_content)!!.setText("")
		KeyboardUtils.hideKeyboard(findViewById<EditText>(R.id.et_content))
		updateSendButton(INPUT_STATE.STATE_NOT_INPUT)
	}

	fun getFocus() {
		// Focus is requested before the keyboard opens, so the keyboard goes to this field.
		findViewById<EditText>(R.id.et_content)?.requestFocus()
		findViewById<EditText>(R.id.et_content)?.isFocusable = true
		KeyboardUtils.showKeyboard(findViewById(R.id.et_content))
	}
}
