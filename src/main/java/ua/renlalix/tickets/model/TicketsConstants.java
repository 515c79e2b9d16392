/*
 * Gathers the numeric codes the model shares: ticket states, travel direction, transport type and
 * benefit type as int constants. It also holds two lookup maps from seat-type and seat-location
 * codes to English labels. Static initializers fill the maps when the class first loads, and the
 * maps are public and mutable.
 */
package ua.renlalix.tickets.model;

import java.util.HashMap;

public class TicketsConstants {

	// мапа с выводом возможных типов мест
	public static final HashMap<Integer, String> placeTypes = new HashMap<Integer, String>();
	// мапа с выводом возможных местоположений мест
	public static final HashMap<Integer, String> placeLocs = new HashMap<Integer, String>();

	// статусы билетов
	public static final class TicketStates {
		public static final int POSTED = 1; // проведен
		public static final int PROCESSING = 2; // в обработке
		public static final int ERROR = 3; // ошибка
		/**
		 * Ticket handles AUTO the same way as PROCESSING, and no state uses the code 4.
		 */
		public static final int AUTO = 5;

	}

	// направление (откуда/куда)
	public static final class StationType {
		public static final int FROM = 0;
		public static final int TO = 1;
	}

	// Типы транспорта
	public static final class TransportType {
		public static final int BUS = 1;
		public static final int TRAIN = 2;
		public static final int AUTO = 97;
	}

	// Виды льгот
	public static final class BenefitsType {
		public static final int CHILDREN = 1;
	}

	static {
		// Both 0 and -1 map to Unknown, and 2001 and 2002 share one label, so a label cannot be
		// turned back into a single code.
		placeTypes.put(0, "Unknown");
		placeTypes.put(-1, "Unknown");
		placeTypes.put(1001, "Sessile");
		placeTypes.put(1010, "Total car");
		placeTypes.put(1020, "Reserved seat");
		placeTypes.put(1025, "Reserved seat new");
		placeTypes.put(1030, "Compartment");
		placeTypes.put(1040, "Compartment new");
		placeTypes.put(1045, "Soft car");
		placeTypes.put(1050, "Luxary");
		placeTypes.put(2001, "Soft bus");
		placeTypes.put(2002, "Soft bus");
	}

	static {
		// Three codes map to Any, and the remaining codes form two ranges, 1001-1005 and
		// 2001-2004.
		placeLocs.put(-1, "Any");
		placeLocs.put(1000, "Any");
		placeLocs.put(1001, "Top place");
		placeLocs.put(1002, "Bottom place");
		placeLocs.put(1003, "Lateral top place");
		placeLocs.put(1004, "Lateral bottom place");
		placeLocs.put(1005, "Lateral general place");
		placeLocs.put(2000, "Any");
		placeLocs.put(2001, "Sitting");
		placeLocs.put(2002, "Near the window");
		placeLocs.put(2003, "To pass place");
		placeLocs.put(2004, "Standing");
	}

}
