/*
 * Card drawn with the welmelor_view_card_ticket layout that also carries a ticket id and a count,
 * reachable through plain accessors or the public fields directly.
 */
package com.welmelor.caiiyuan.card;

import com.galvolin.core.card.DataCard;
import com.welmelor.caiiyuan.R;

public class TicketCard<TicketBean> extends DataCard {
	
	public long ticketId;
	public int count;

	public TicketCard(Object value) {
		super(value);
	}

	@Override
	public int getLayoutId() {
		return R.layout.welmelor_view_card_ticket;
	}
	
	public void setCount(int count){
		this.count = count;
	}
	public void setTicketId(long ticketId){
		this.ticketId = ticketId;
	}
	
	public long getTicketId(){
		return this.ticketId; 
	}
	
	public int getCount(){
		return this.count;
	}
}
