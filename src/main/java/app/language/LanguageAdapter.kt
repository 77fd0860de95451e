/*
 * Renders a radio-button list of language names and lets the user pick one. onCreateViewHolder
 * inflates each row and stores its radio button, text, flag and divider in a LanguageViewHolder.
 * onBindViewHolder draws the row at selectedPosition in white with its radio checked, and draws
 * every other row as gray HTML text with its radio unchecked. Tapping a row runs a
 * LanguageItemClickListener, which updates selectedPosition, calls onItemSelected and rebinds
 * every row, so exactly one row looks chosen.
 */
package app.language

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import weatherforecast.radar.widget.R

class LanguageAdapter() : RecyclerView.Adapter<LanguageAdapter.LanguageViewHolder>() {


    /**
     * These four lateinit fields must be set before the first bind, or reading them throws; the
     * secondary constructor sets all of them.
     */
    public lateinit var models: List<String>
    public lateinit var onItemSelected: (String, Int) -> Unit
    /**
     * Index of the highlighted row; a -1 passed in is turned into 0 on the first bind, so row 0
     * then shows as chosen.
     */
    public var  selectedPosition = 0
    public lateinit var context: Context

    /** The language screen's form: the names, the row-chosen callback and the saved row (-1 none). */
    constructor(context: Context, models: List<String>, onItemSelected: (String, Int) -> Unit, selectedPosition: Int) : this() {
        this.context = context
        this.models = models
        this.onItemSelected = onItemSelected
        this.selectedPosition = selectedPosition
    }


    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val model = models[position]

        // This writes back to the field, so after any bind a -1 "none" value is gone for good.
        if (selectedPosition == -1) {
            selectedPosition = 0
        }

        // The radio only shows state; taps must reach the itemView listener set below, not toggle
        // the button on their own.
        holder.radioButton?.isClickable = false

        holder.apply {
            // A row named "Default" never takes the white, checked style, even when it is at
            // selectedPosition.
            if (selectedPosition == position && model!="Default") {

                // Row 0 gets a "Default " prefix, e.g. a selected "English (USA)" at index 0 shows
                // "Default English (USA)".
                if (position == 0)
                    textView!!.text = "Default " + model
                else
                    textView!!.text = model

                textView?.setTextColor(
                    ContextCompat.getColor(
                        context,
                        R.color.white
                    )
                )
                radioButton?.isChecked = true
            } else {

                // Unselected rows are built as an HTML string so that one TextView can show two
                // colors.
                var input: String ?=""
                // The split drops the character just before "(", e.g. "French (française)": "(" is
                // at 7, so text1 is substring(0, 6) = "French" and text2 is "(française)". A name
                // needs at least one character before "(" for this cut.
                if (model.contains("(")) {

                    // Same split as the else branch, but row 0 also gets the "Default " prefix in
                    // the gray part.
                    if(position==0 && model!="Default")
                    {
                      var text1= "Default " + model.substring(
                            0, model.indexOf("(") - 1
                        )
                        var text2=model.substring(model.indexOf("("), model.length)
                        // The color resource resolves to an int that is written straight into the
                        // font tag, and the parenthesized part uses a fixed literal color.
                        input = "<font color=" + ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.gray
                        ) + ">" + text1.trim() + "</font>" +
                                " <font color=#91FFFFFF> " +text2.trim()+ "</font>"
                    }
                    else
                    {
                        var text1=model.substring(
                            0, model.indexOf("(") - 1
                        )
                        var text2=model.substring(model.indexOf("("), model.length)
                        input = "<font color=" + ContextCompat.getColor(
                            holder.itemView.context,
                            R.color.gray
                        ) + ">" + text1.trim() + "</font>" +
                                " <font color=#91FFFFFF> " +text2.trim()+ "</font>"
                    }

                } else {
                    // A name with no "(" is drawn wholly in gray.
                    input = "<font color=" + ContextCompat.getColor(
                        holder.itemView.context,
                        R.color.gray
                    ) + ">" + model.trim() + "</font>"
                }


                // The one-argument fromHtml is deprecated on newer platforms but still parses
                // these font tags.
                textView?.text = Html.fromHtml(input)
                radioButton?.isChecked = false
            }

            // A new listener is set on every bind, so it always holds the current position, holder
            // and name of this row.
            holder.itemView.setOnClickListener(
                LanguageItemClickListener(
                    this@LanguageAdapter,
                    position,
                    holder,
                    model
                )
            )
        }

        // Hides the separator under the last row only; recycled views need the explicit VISIBLE in
        // the else branch.
        if (models.size - 1 == holder.adapterPosition) {
            holder.divider?.visibility =  View.GONE
        } else {
            holder.divider?.visibility = View.VISIBLE
        }


        // Resets visibility, because a recycled view may have been hidden by a "Default" row.
        holder.flagIcon?.visibility =  View.VISIBLE

        holder.apply {
            // The flag is chosen by exact match on the display string. A name not listed sets no
            // image, so the view keeps its previous drawable.
            when (model) {
                "English (USA)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_english)
                }

                "French (française)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_french)
                }

                "Korean (한국어)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_korea)
                }

                "Arabic (العربية)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_saudiarabia)
                }

                "Russian (Русский)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_russia)
                }

                "Malaysian (Melayu)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_malaysia)
                }

                "Ukrainian (українська)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_ukrine)
                }

                "Spanish (Español)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_sapnish)
                }

                "Hindi (हिंदी)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_hindi)
                }

                "German (Deutsch)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_german)
                }

                "Portuguese (Português)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_and_braxeel)
                }

                "Thai (ไทย)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_thailand)
                }

                "Default" -> {
                    flagIcon?.visibility =  View.GONE
                }

                "Chinese (汉语)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_chness)
                }

                "Japanese (日本語)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_japan)
                }

                "Indonesia (Indonesian)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_indonisa)
                }

                "Bangla (বাংলা)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_bangladesh)
                }

                "Italian (Italiano)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_italy)
                }

                "Turkish (Türkçe)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_turkye)
                }

                "Vietnamese (Tiếng Việt)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_vitnam)
                }
                "Nederlands (Dutch)" -> {
                    flagIcon?.setImageResource(R.drawable.flag_icon_denmark)
                }




            }
        }



    }



    /**
     * Inflates with attachToRoot false, as RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.language_recycler_item, parent, false)
        return LanguageViewHolder(view).apply {

            radioButton = view.findViewById(R.id.radioButton)
            textView = view.findViewById(R.id.textView)
            view.findViewById<ConstraintLayout>(R.id.item_container)
            flagIcon = view.findViewById(R.id.country_flag)
            divider = view.findViewById(R.id.divider1)
        }
    }

    override fun getItemCount(): Int {
        return models.size
    }

    /**
     * The view fields stay null until onCreateViewHolder fills them, which is why the bind code
     * uses safe calls.
     */
    inner class LanguageViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var radioButton: RadioButton? = null
        var textView: TextView? = null
        var flagIcon: ImageView? = null
        var divider: View? = null
    }
}
