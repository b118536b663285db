/*
 * Lists Stripe Terminal readers in a RecyclerView, showing each reader's serial number and device
 * name, and marks the reader being connected. A tap records that reader's serial number in
 * connectingSerialNumber, shows its connect indicator and hands the reader to the callback. Later
 * binds show the indicator only on the row whose serial matches. setData replaces the whole list
 * and redraws every row.
 */
package pt.brisk.tiqetdesk.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.stripe.stripeterminal.external.models.Reader
import pt.brisk.tiqetdesk.databinding.RowTpaBinding
import pt.brisk.tiqetdesk.extensions.gone
import pt.brisk.tiqetdesk.extensions.show

class TpaAdapter(
    private var readers: List<Reader>,
    private val onReaderClick: (reader: Reader) -> Unit
) : RecyclerView.Adapter<TpaAdapter.TpaViewHolder>() {

    /**
     * Serial number of the reader tapped last; while null, no row shows the indicator. setData
     * keeps it, so a reader with the same serial in a new list still shows as connecting.
     */
    var connectingSerialNumber: String? = null

    class TpaViewHolder(val binding: RowTpaBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TpaViewHolder {
        val binding = RowTpaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return TpaViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TpaViewHolder, position: Int) {
        val reader = readers[position]
        val binding = holder.binding

        binding.name.text = reader.serialNumber
        binding.type.text = reader.deviceType.deviceName

        // The null check stops a reader without a serial from matching while this field is still
        // null.
        if (reader.serialNumber != null && reader.serialNumber == connectingSerialNumber) {
            binding.connect.show()
        } else {
            binding.connect.gone()
        }

        binding.container.setOnClickListener {
            connectingSerialNumber = reader.serialNumber
            // Shows the indicator directly on this row rather than waiting for a rebind.
            binding.connect.show()
            onReaderClick(reader)
        }
    }

    override fun getItemCount() = readers.size

    fun setData(newReaders: List<Reader>) {
        readers = newReaders
        // Redraws every row, since the old and new lists are not compared.
        notifyDataSetChanged()
    }
}
