/*
 * Runs an export of card statements through PublishStatementsToGoogle as a task. doTask expects
 * the names string at params[0] and the publisher at params[1], and turns the publisher's error
 * flag into an exception. postTask opens a result window over the parent's parent, and on a
 * response error the parent window is shown again.
 */
package ua.renlalix.stmts.tasks;

import android.app.Activity;

import ua.renlalix.iapi.connects.IapiException;
import ua.renlalix.iapi.model.Card;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.stmts.google.PublishStatementsToGoogle;

/**
 * операция экспорта выписок в Google
 * 
 */
public class GoogleExporter extends IAPITask {
	
	private Card card;
	PublishStatementsToGoogle pstg;
	

	public GoogleExporter(Activity act, Card card, Window parentWindow){
		super(act, parentWindow, true);
	}

	@Override
	protected Object doTask(Object... params) throws Exception, IapiException {
		
		String names=(String) params[0]; 
		PublishStatementsToGoogle  pstg=( PublishStatementsToGoogle) params[1];
		pstg.doOnClick(names);
		// The publisher reports failure through isError rather than by throwing, so this check
		// turns that flag into an exception from doTask.
		if(pstg.isError)throw new Exception("error to insert a value");
		return null;
	}

	@Override
	protected void postTask(Object result) {
		ResultWindow rw = new ResultWindow(act, parent.getParent(), new TransF(act).getS("operation complete"), false);
		rw.show();		
	}

	@Override
	protected void showResponceError(int errType, String errMess) {
		parent.show();		
	}

}
