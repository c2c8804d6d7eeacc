package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Serves an HTML page that lists the live websocket sessions: one row per occupied SessionManager
 * slot with the session's label, its handler's name and the attributes the handler shows (a chat
 * login sets EmployeeID). The rows are embedded as a JSON array and the page script renders them.
 */
public final class RealtimePage extends BaseHandler {

	@Override
	public final Object provide(AbstractHttpSession session) {
		final SessionManager manager = SessionManager.getInstance();
		final Gson gson = new Gson();
		final JsonArray rows = new JsonArray();
		final long now = System.currentTimeMillis();
		for (int i = 0; i < manager.capacity; i++) {
			final Session s = manager.sessions[i];
			if (s == null) {
				continue;
			}
			final ProtocolHandler handler = s.handler;
			final JsonObject row = new JsonObject();
			row.addProperty("slot", i);
			row.addProperty("session", s.describe());
			row.addProperty("handler", handler == null ? "" : handler.name);
			row.addProperty("attributes", handler == null || handler.attributes == null ? "" : gson.toJson(handler.attributes));
			row.addProperty("address", s.socket == null ? "" : String.valueOf(s.socket.getRemoteSocketAddress()));
			// Seconds left before the keepalive and the idle deadlines close the session.
			row.addProperty("keepalive", (s.lastActivity - now) / 1000);
			row.addProperty("idle", (s.idleDeadline - now) / 1000);
			rows.add(row);
		}
		return "<!DOCTYPE html>\n"
				+ "<html>\n"
				+ "    <head>\n"
				+ "        <meta charset=\"utf-8\" />\n"
				+ "        <title>Realtime</title>\n"
				+ "        <style>\n"
				+ "            body { font-family: sans-serif; }\n"
				+ "            h2 { text-align: center; }\n"
				+ "            table { width: 100%; border-collapse: collapse; }\n"
				+ "            th, td { border: 1px solid #ddd; padding: 6px; text-align: left; }\n"
				+ "            th { background-color: #f2f2f2; }\n"
				+ "        </style>\n"
				+ "    </head>\n"
				+ "    <body>\n"
				+ "        <h2>Sessions: " + rows.size() + " / " + manager.capacity + "</h2>\n"
				+ "        <table>\n"
				+ "            <thead><tr><th>Slot</th><th>Session</th><th>Handler</th><th>Attributes</th><th>Address</th><th>Keepalive (s)</th><th>Idle (s)</th></tr></thead>\n"
				+ "            <tbody id=\"rows\"></tbody>\n"
				+ "        </table>\n"
				+ "        <script>\n"
				+ "            const sessions = " + gson.toJson(rows) + ";\n"
				+ "            const body = document.getElementById(\"rows\");\n"
				+ "            for (const s of sessions) {\n"
				+ "                const tr = document.createElement(\"tr\");\n"
				+ "                for (const key of [\"slot\", \"session\", \"handler\", \"attributes\", \"address\", \"keepalive\", \"idle\"]) {\n"
				+ "                    const td = document.createElement(\"td\");\n"
				+ "                    td.textContent = s[key];\n"
				+ "                    tr.appendChild(td);\n"
				+ "                }\n"
				+ "                body.appendChild(tr);\n"
				+ "            }\n"
				+ "        </script>\n"
				+ "    </body>\n"
				+ "</html>";
	}

}
