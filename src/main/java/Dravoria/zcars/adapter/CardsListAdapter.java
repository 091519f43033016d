/*
 * Supplies rows for a list of payment cards, each row showing a type icon, the card's last four
 * digits and a tick on the card stored as chosen. The chosen card lives in preferences under
 * "card_id", "card_type" and "card_number": getView reads the first two to decide the tick, and a
 * row click writes all three. previousView is shared by every row and holds the tick image last
 * marked, so a click can blank the old tick before ticking the new one. Each getView call inflates
 * a fresh row.
 */
package Dravoria.zcars.adapter;

import Dravoria.zcars.R;
import Dravoria.zcars.models.CardListResponse;
import Dravoria.zcars.utils.BasePreferenceHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.ArrayList;

public class CardsListAdapter extends BaseAdapter {
    private Context context;
    LayoutInflater inflater;
    private ArrayList<CardListResponse> arrayList;
    private int previous_position = 0;
    private int current_position = 0;
    /**
     * Set both when getView draws a chosen row and when a row is clicked, so it points to
     * whichever happened last.
     */
    ImageView previousView;
    public BasePreferenceHelper preferenceHelper;

    public CardsListAdapter(Context context, ArrayList<CardListResponse> data) {
        this.context = context;
        // The list is stored as given, so later changes by the caller show up here only after the
        // adapter is told to refresh.
        arrayList = data;
        inflater = LayoutInflater.from(context);
        preferenceHelper = new BasePreferenceHelper(context);
    }

    @Override
    public int getCount() {
        return arrayList.size();
    }

    @Override
    public Object getItem(int i) {
        return arrayList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes if items before it are added or
        // removed.
        return i;
    }

    @Override
    public View getView(@SuppressLint("RecyclerView") final int position, View view, ViewGroup viewGroup) {
        // The recycled view is ignored and no parent is passed, so every row is built from scratch
        // and the layout's root parameters are not applied.
        @SuppressLint("ViewHolder") View cardView = inflater.inflate(R.layout.item_cards_list, null);

        final RelativeLayout container = cardView.findViewById(R.id.card_container);
        TextView tvTitle = cardView.findViewById(R.id.tvTitle);
        final ImageView imgCard = cardView.findViewById(R.id.imgCard);
        final ImageView imgTick = cardView.findViewById(R.id.imgTick);

        // Gives "**** 1234" for digits 1234; the Personal branch and the fallback branch below
        // replace it with the bare digits.
        tvTitle.setText("**** " + arrayList.get(position).getCardLast4Digits());

        // This is null when no card has been chosen yet, or when this row is not the chosen card
        // (card_id), and then the row gets no tick.
        String selectedCard = arrayList.get(position).getId() == preferenceHelper.getIntegerPrefrence("card_id")
                ? preferenceHelper.getStringPrefrence("card_type") : null;

        // Every card needs a non-null type, since equals is called on it. Example: stored card_id
        // 7 and card_type "Visa" with this row's id 7 of type Visa gives selectedCard "Visa" and a
        // tick; with stored type "MasterCard" and the same id, no tick shows.
        if (arrayList.get(position).getCardType().equals("Personal")) {
            imgCard.setBackgroundResource(R.drawable.ic_cash);
            if (selectedCard != null)
                if (selectedCard.equals("Personal")) {
                    imgTick.setBackgroundResource(R.drawable.ic_select_tick);
                    previousView =imgTick;
                }
            tvTitle.setText(arrayList.get(position).getCardLast4Digits());
        } else if (arrayList.get(position).getCardType().equals("Visa")) {
            imgCard.setBackgroundResource(R.drawable.ic_visa);
            if (selectedCard!=null)
            if (selectedCard.equals("Visa")) {
                imgTick.setBackgroundResource(R.drawable.ic_select_tick);
                previousView =imgTick;
            }
        } else if (arrayList.get(position).getCardType().equals("MasterCard")) {
            imgCard.setBackgroundResource(R.drawable.ic_mastercard);
            if (selectedCard != null)
                if (selectedCard.equals("MasterCard")) {
                    imgTick.setBackgroundResource(R.drawable.ic_select_tick);
                    previousView =imgTick;
                }

        } else if (arrayList.get(position).getCardType().equals("American Express")) {
            imgCard.setBackgroundResource(R.drawable.ic_amex);
            if (selectedCard != null)
                if (selectedCard.equals("American Express")) {
                    imgTick.setBackgroundResource(R.drawable.ic_select_tick);
                    previousView =imgTick;
                }

        } else {
            // Any type outside the four named ones gets the generic icon, and the tick compares
            // against the row's own type instead of a fixed name.
            imgCard.setBackgroundResource(R.drawable.ic_other_payments);
            if (selectedCard != null)
                if (selectedCard.equals(arrayList.get(position).getCardType())) {
                    imgTick.setBackgroundResource(R.drawable.ic_select_tick);
                    previousView =imgTick;
                }
            tvTitle.setText(arrayList.get(position).getCardLast4Digits());
        }

        container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If the tapped row is the one already ticked, this blanks it and the lines below
                // tick it again, so the tick never goes missing.
                if (previousView != null) {
                    previousView.setBackgroundResource(R.drawable.ic_select_tick_blank);
                }

                // Written before the tick changes; when rows are drawn again, getView reads
                // card_id and card_type back, so the tick stays on the chosen card after
                // scrolling.
                preferenceHelper.setIntegerPrefrence("card_id", arrayList.get(position).getId());
                preferenceHelper.setStringPrefrence("card_type", arrayList.get(position).getCardType());
                preferenceHelper.setStringPrefrence("card_number", arrayList.get(position).getCardLast4Digits());

                imgTick.setBackgroundResource(R.drawable.ic_select_tick);

                previous_position = position;
                // Makes this row's tick the one blanked by the next click on any row.
                previousView = imgTick;


            }
        });


        return cardView;
    }
}
