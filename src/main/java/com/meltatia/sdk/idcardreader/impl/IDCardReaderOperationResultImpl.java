/*
 * Mutable holder for one ID card wait: the reader sets a result code and, on success, the decoded
 * IDCard, and the getters return them unchanged. Until they are set, the code is 0 and the card is
 * null.
 */
package com.meltatia.sdk.idcardreader.impl;

import com.unionpay.cloudpos.idcardreader.IDCard;
import com.unionpay.cloudpos.idcardreader.IDCardReaderOperationResult;

public class IDCardReaderOperationResultImpl implements
		IDCardReaderOperationResult {

	private int resultCode = 0;
	private IDCard card = null;
	
	@Override
	public IDCard getIDCard() {
		return card;
	}

	@Override
	public int getResultCode() {
		return resultCode;
	}
	
	public void setIDCard(IDCard card){
		this.card = card;
	}
	
	public void setResultCode(int result){
		this.resultCode = result;
	}

}
