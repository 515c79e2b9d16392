package ua.renlalix.tickets.tasks;

import android.app.Activity;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

import ua.renlalix.iapi.PluginManager;
import ua.renlalix.iapi.connects.IapiConnector;
import ua.renlalix.iapi.tasks.IAPITask;
import ua.renlalix.iapi.texts.ErrorCodes;
import ua.renlalix.iapi.texts.TransF;
import ua.renlalix.iapi.ui.ResultWindow;
import ua.renlalix.iapi.ui.Window;
import ua.renlalix.tickets.model.Benefit;
import ua.renlalix.tickets.model.Car;
import ua.renlalix.tickets.model.Station;
import ua.renlalix.tickets.model.Ticket;
import ua.renlalix.tickets.model.TicketsConstants;
import ua.renlalix.tickets.model.TripSegment;
import ua.renlalix.tickets.model.TripVariant;
import ua.renlalix.tickets.request.TicketCarsAR;
import ua.renlalix.tickets.request.TicketOrderAR;
import ua.renlalix.tickets.request.TicketPayAR;
import ua.renlalix.tickets.request.TicketPlacesAR;
import ua.renlalix.tickets.request.TicketStationsAR;
import ua.renlalix.tickets.request.TicketTripsAR;
import ua.renlalix.tickets.request.TicketsArchAR;
import ua.renlalix.tickets.ui.TicketPayWindow;
import ua.renlalix.tickets.ui.TicketTripsWindow;
import ua.renlalix.tickets.ui.TicketsArchWindow;
import ua.renlalix.tickets.ui.TicketsBusPlacesWindow;
import ua.renlalix.tickets.ui.TicketsTrainPlacesWindow;
import ua.renlalix.tickets.ui.TicketsWindow;

/**
 * Задача для работы с билетами
 */
public class TicketsTask extends IAPITask {
	/**
	 * Скачать список доступных станций
	 */
	public final static int FILL_STATIONS = 0;
	
	/**
	 * Поиск маршрутов между 2-мя станциями 
	 */
	public final static int SEARCH_TRIP_VARIANTS = 1;
	
	/**
	 * Скачать список вагонов для маршрута 
	 */
	public final static int GET_CARS = 2;
	
	/**
	 * Получить свободные места в вагоне
	 */
	public final static int GET_PLACES = 3;

	/**
	 * Оформление билета 
	 */
	public final static int ORDER_TICKET = 4;
	
	/**
	 * Оплата билета 
	 */
	public final static int PAY_TICKET = 5;
	
	/**
	 * Архив билетов 
	 */
	public final static int ARCH = 6;
	
	/**
	 * Операция на выполняемой задаче 
	 */
	private int oper;
	
	/**
	 * oper picks the branch in doTask, postTask and showResponceError, so it must be one of the
	 * constants above; any other value makes doTask return null and postTask do nothing.
	 */
	public TicketsTask(Activity act, Window parent, int oper, boolean showProgress) {
		super(act, parent, showProgress);
		this.oper = oper;
	}
	
	@Override
	protected Object doTask(Object... param) throws Exception {
		Object result = null;
		switch (oper) {
		case ARCH:
			TicketsArchAR arch = new TicketsArchAR();
			arch = (TicketsArchAR) IapiConnector.sendRequest(arch);
			result = arch.getTickets();
			break;
		case GET_CARS:
			TripVariant tv = (TripVariant) param[0];
			// получим список вагонов со всеми свободными местами
			TicketCarsAR rez = (TicketCarsAR) IapiConnector.sendRequest(new TicketCarsAR(tv));
			tv = rez.getTripVariant();
			
			// For transport type 1, places for the first car are requested at once and replace
			// element 0, so the returned variant already carries them.
			if (tv.getSegment().getTransportType() == TicketsConstants.TransportType.BUS) {
				// если тип транспорта автобус, то пока только 1 тип, сразу получим места
				tv.getCars().set(0, getPlaces(tv.getCars().get(0)));
			}
			result = tv;
			break;
		case GET_PLACES:
			Car car = (Car) param[0];
			result = getPlaces(car);
			break;
		case ORDER_TICKET:
			TripSegment ts = (TripSegment) param[0]; 
			List<Benefit> bs = (List<Benefit>) param[1];
			TicketOrderAR or = (TicketOrderAR) IapiConnector.sendRequest(new TicketOrderAR(ts, bs));
			result = or.getSegment();
			break;
		case SEARCH_TRIP_VARIANTS:
			// In demo mode no request is sent and the result stays null; postTask shows the demo
			// notice instead.
			if (!PluginManager.getInstance().isDemo()) {
				// полный маршрут от ... до ..., отправим запрос на поиск маршрутов
				TripSegment seg = (TripSegment) param[2];
				String from = (String) param[0];
				String to = (String) param[1];
				// Entity type 0 is the departure side and 1 the arrival side; count 1 keeps only
				// the first match for each typed name.
				List<Station> sts = getStations(TicketsConstants.StationType.FROM, seg.getTransportType(), 1, from, seg.getLang());
				if (sts.size() > 0) {
					seg.setFromStation(sts.get(0));
				}
				
				sts = getStations(TicketsConstants.StationType.TO, seg.getTransportType(), 1, to, seg.getLang());
				if (sts.size() > 0) {
					seg.setToStation(sts.get(0));
				}
				
				// The trip search runs only when both ends resolved; otherwise the result stays
				// null and postTask shows the "no route" toast.
				if (seg.getFromStation() != null && seg.getToStation() != null) {
					TicketTripsAR m = (TicketTripsAR) IapiConnector.sendRequest(new TicketTripsAR(seg));
					result = m.getSegment();
				}
			}
			break;
		case FILL_STATIONS:
			// скачать список станций 
			String str = (String) param[0];
			// param[1] and param[2] are unboxed, so they must be non-null Integer values.
			int stype = (Integer) param[1];
			int tType = (Integer) param[2];
			String lang = (String) param[3];
			AutoCompleteTextView atv = (AutoCompleteTextView) param[4];
			ArrayAdapter<String> adapt = (ArrayAdapter<String>) param[5];
			// At most 5 stations are requested for the suggestion list.
			List<Station> stations = getStations(stype, tType, 5, str, lang);
			// The widget, adapter and typed text are handed back with the stations so postTask can
			// update that same field.
			result = new Object[] {stations, atv, adapt, str};
			break;
		case PAY_TICKET:
			// оплатим билет
			TripSegment sg = (TripSegment) param[0];
			String pass = (String) param[1];
			
			// The password is sent for checking only while getSlevel is below 2.
			if (IapiConnector.getSlevel() < 2) {
				IapiConnector.sendCheckPass(pass);
			}
			
			TicketPayAR tp = new TicketPayAR(sg);
			IapiConnector.sendRequest(tp);
			break;
		}
		return result;
	}

	@Override
	protected void postTask(Object result) {
		Window w;
		switch (oper) {
			case FILL_STATIONS:
				// начитываем список найденных станций и добавим, был ли перед этим
				// у адаптера список, если да, то не заменяем его
				ArrayList<String> cities = new ArrayList<String>();
				List<Station> stations = (List<Station>) ((Object[])result)[0];
				AutoCompleteTextView atv = (AutoCompleteTextView) ((Object[])result)[1];
				ArrayAdapter<String> adapt = (ArrayAdapter<String>) ((Object[])result)[2];
				String str = (String) ((Object[])result)[3];
				for (Station station : stations) {
					cities.add(station.getName());
				}
				ArrayAdapter<String> tmpAd = new ArrayAdapter<String>(act, 
						android.R.layout.simple_dropdown_item_1line, cities);
				// The fetched list is set only when none of its names, lowercased and trimmed,
				// equals str exactly.
				if (!hasAdapter(str, tmpAd)) {
					atv.setAdapter(tmpAd);
					tmpAd.notifyDataSetChanged();
				}
				break;
			case SEARCH_TRIP_VARIANTS:
				if (PluginManager.getInstance().isDemo()) {
					ResultWindow rw = new ResultWindow(act, parent, 
							 new TransF(act). 
							 	getS("Operation is not allowed in demo mode"), true);
					rw.show();
				} else {
					if (result != null) {
						// откроем окно со всеми найденными маршрутами
						TripSegment seg = (TripSegment) result;
						w = new TicketTripsWindow(act, parent, seg);
						w.show();
					} else {
						Toast.makeText(act, new TransF(act).getS("There are currently no route found"), 
								Toast.LENGTH_SHORT).show();
					}
				}
				break;
			case GET_CARS:
				// переключим окно выбора мест в вагонах для автобуса или жд
				TripVariant rez = (TripVariant) result;
				// Type 2 opens the train window; every other type opens the bus window.
				if (rez.getSegment().getTransportType() == TicketsConstants.TransportType.TRAIN) {
					// изменим виджет так, чтобы отобразить секцию для выбора мест 
					w = new TicketsTrainPlacesWindow(rez, act, parent);
				} else {
					w = new TicketsBusPlacesWindow(rez, act, parent);
				}
				w.show();
				break;
			// This branch requires parent to be a TicketsTrainPlacesWindow, or the cast throws.
			case GET_PLACES:
				// изменим виджет так, чтобы отобразить места в вагоне и обновим его
				Car car = (Car) result;
				((TicketsTrainPlacesWindow)parent).changeCar(car);
				break;
			case ORDER_TICKET:
				// переключим окно для оплаты
				TicketPayWindow tpane = new TicketPayWindow((TripSegment) result, act, parent);
				tpane.show();
				break;
			case PAY_TICKET:
				// The result window is attached to the tickets menu window, not to the payment
				// window.
				ResultWindow rw = new ResultWindow(act, getMenuWindow(parent), 
						new TransF(act).getS("Payment to be processed. On the status of payment, you can find in the archive"), true);
				rw.show();
				break;
			case ARCH:
				w = new TicketsArchWindow((List<Ticket>) result, act, parent);
				w.show();
				break;
		}
	}

	@Override
	protected void showResponceError(int resCallErr, String err) {
		switch (oper) {
			case SEARCH_TRIP_VARIANTS:
				// Search failures show fixed text instead of the server error. Station lookup
				// failures show nothing, since they come from typing.
				ResultWindow rew = new ResultWindow(act, getMenuWindow(parent), 
						new TransF(act).
						getS("There is no tickets in this way"), true);
				rew.show();
				break;
			case FILL_STATIONS:
				break;
			default:
				ResultWindow rw = new ResultWindow(act, getMenuWindow(parent), err, true);
				rw.show();
				break;
		}
	}

	@Override
	protected String translateError(int respCallErr, String err) {
		String result;
		// Text with the CIE prefix is shown as is after the prefix is cut, e.g. "CIE  No seats"
		// gives "No seats".
		if (err != null && err.startsWith("CIE")) {
			result = err.substring(3).trim(); 
		} else if (respCallErr == 0 && err != null && err.equals("err_code_20"))
			result = new TransF(act).getS("Ability to travel between specified stations could not be found");
		else
			result = new TransF(act).getS(ErrorCodes.getDescription(err));
		return result;
	}
	
	/**
	 * Получить список станций в соответствии с типом
	 * и частью строки
	 * 
	 * @param entType тип станции
	 * @param ttype тип транспорта
	 * @param count максимальное количество станций
	 * @param match начало слова станции
	 * @param lang язык
	 * @return коллекция найденных станций
	 * @throws Exception ошибки выполнения запроса
	 */
	private List<Station> getStations(int entType, int ttype, 
			int count, String match, String lang) throws Exception {
		List<Station> result = null;
		// отправим запрос, получим список станций
		TicketStationsAR sts = new TicketStationsAR(entType, ttype, count, match, lang);
		sts = (TicketStationsAR) IapiConnector.sendRequest(sts);
		result = sts.getStations();
		return result;
	}
	
	/**
	 * Получить список мест для вагона
	 * 
	 * @param car текущий вагон
	 * @return вагон со списком мест
	 * @throws Exception ошибки выполнения запроса
	 */
	private Car getPlaces(Car car) throws Exception {
		TicketPlacesAR tp = new TicketPlacesAR(car);
		return ((TicketPlacesAR) IapiConnector.sendRequest(tp)).getCar();	
	}
	
	/**
	 * Получить окно меню Билеты
	 * @param win нижний уровень
	 * @return окно меню Билеты
	 */
	private Window getMenuWindow(Window win) {
		// Requires win or one of its ancestors to be a TicketsWindow.
		while (!(win instanceof TicketsWindow)) {
			win = win.getParent();
		}
		return win;
	}
	
	/**
	 * Есть ли у адаптера уже такой начальный набор
	 * 
	 * @param str текущая начитываемая строка
	 * @param adapt набор начитанных назвяний станций
	 * @return если адаптер уже содержит такой диапазон
	 */
	private boolean hasAdapter(String str, ArrayAdapter<String> adapt) {
		boolean result = false;
		// если уже есть адаптер и идет дополнение, проверим нет ли
		// полных эквивалентов
		for (int i = 0; i < adapt.getCount(); i++) {
			// Only the item is lowercased and trimmed, so str matches only if it is already
			// lowercase and has no outer spaces.
			String o = adapt.getItem(i);
			o = o.toLowerCase();
			o = o.trim();
			if (o.equals(str)) {
				result = true;
				break;
			}
		}
		return result;
	}
}
