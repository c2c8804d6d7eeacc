/*
 * Builds an HTML report of per-API cache statistics from two maps of RequestHandler entries, one
 * for POST and one for GET. provide walks each map and turns each entry into a JSON row, except
 * the GET key equal to currentApi. While doing so it sums request counts and cached response
 * bytes. It then returns one HTML string that embeds both row arrays as JavaScript literals. The
 * embedded script draws the two tables, re-sorts them when a header is clicked and shows a row's
 * error text when the row is clicked. getStats, postStats and currentApi must be set before
 * provide runs.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.concurrent.ConcurrentHashMap;

public final class CacheStatsPage extends BaseHandler {
	/**
	 * Shared Gson instance used here only to write the two row arrays as JSON text inside the
	 * script block.
	 */
	private transient Gson gson = new Gson();

	// trang thống kê cache
	public transient String currentApi;
	/**
	 * Raw maps from API key to RequestHandler; provide casts keys to String and values to
	 * RequestHandler, so any other type throws ClassCastException there. Iterating a
	 * ConcurrentHashMap key set is weakly consistent, so entries added or removed while the page
	 * is built may or may not appear.
	 */
	public transient ConcurrentHashMap getStats;
	public transient ConcurrentHashMap postStats;

	/**
	 * Property names written into each JSON row; the embedded script reads them back by the same
	 * spelling (creators[i].id, .Cache, .DataLength, .ErrorMessage and so on), so changing a value
	 * here needs the same change in the script text.
	 */
	private static final String idKey = "id";
	private static final String apiKey = "api";
	private static final String requestKey = "Request";
	private static final String errorKey = "Error";
	private static final String errorMessageKey = "ErrorMessage";
	private static final String classNameKey = "ClassName";
	private static final String processTimeKey = "ProcessTime";
	private static final String maxTimeKey = "MaxTime";
	private static final String dataLengthKey = "DataLength";
	private static final String maxDataKey = "MaxData";
	private static final String linkKey = "link";
	private static final String cacheKey = "Cache";

	private transient long totalRequests;
	private transient long postRequests;
	/**
	 * Rebuilt on every provide call before being serialized, so they hold the rows of the latest
	 * rendering.
	 */
	private transient JsonArray postRows;
	private transient JsonArray getRows;

	@Override
	public final Object provide(AbstractHttpSession v) {
		RequestHandler e;
		JsonObject creator;

		// Cached bytes of POST entries; GET bytes go into _totalRes so the page can show each
		// method's share and their sum. The locals postRequests and totalRequests shadow the
		// same-named fields, and only the locals feed the page.
		long totalRes = 0;
		long postRequests = 0;
		long totalRequests = 0;

		postRows = new JsonArray();
		for (final Object _key : postStats.keySet()) {
			final String key = (String) _key;

			e = (RequestHandler) postStats.get(key);
			creator = new JsonObject();
			// Handler fields map onto row keys as they stand: statusCode to id, description to
			// link, createdAt to Request, modifiedAt to Error and contentType to ErrorMessage. The
			// script prefixes ⚠️ to ClassName when Error is above zero and shows ErrorMessage when
			// the row is clicked.
			creator.addProperty(idKey, e.statusCode);
			creator.addProperty(apiKey, key);
			creator.addProperty(linkKey, e.description);
			creator.addProperty(requestKey, e.createdAt);
			creator.addProperty(errorKey, e.modifiedAt);
			creator.addProperty(errorMessageKey, e.contentType);

			var provider = e.createProvider();
			var title = e.title;
			// getSimpleName returns an empty string for an anonymous class, so anonymous providers
			// show as 🚫 and any other provider by its fully qualified class name.
			if (provider.getClass().getSimpleName().equals("")) {
				creator.addProperty(classNameKey, "🚫");
			} else {
				creator.addProperty(classNameKey, e.createProvider().getClass().getName());
			}

			// lastAccessed fills the Time column, size fills MaxTime and limit fills MaxData.
			creator.addProperty(processTimeKey, e.lastAccessed);

			creator.addProperty(maxTimeKey, e.size);
			
			creator.addProperty(maxDataKey, e.limit);
			// DataLength is the cached byte count when a response is held, otherwise the handler's
			// offset. A 2048-byte response gives 2048 with Cache true; no response and offset 500
			// gives 500 with Cache false.
			creator.addProperty(dataLengthKey, e.response==null?e.offset:e.response.length);
			creator.addProperty(cacheKey, e.response != null);

			postRows.add(creator);
			// createdAt is summed as the request count for the POST header; two rows with 3 and 5
			// give 8.
			postRequests += e.createdAt;
			totalRequests += e.createdAt;
			
			if (e.response != null) {
				totalRes += e.response.length;
			}
		}

		// GET cached bytes are summed apart from totalRes so the GET header shows only its own
		// share.
		long _totalRes = 0;
		getRows = new JsonArray();
		for (final Object _key : getStats.keySet()) {
			final String key = (String) _key;
			// The GET entry whose key equals currentApi is left out of the table and the totals.
			// currentApi must be non-null whenever getStats has entries, since equals is called on
			// it.
			if (currentApi.equals(key)) {
				continue;
			}

			e = (RequestHandler) getStats.get(key);
			creator = new JsonObject();
			creator.addProperty(idKey, e.statusCode);
			creator.addProperty(apiKey, key);
			creator.addProperty(linkKey, e.description);
			creator.addProperty(requestKey, e.createdAt);
			creator.addProperty(errorKey, e.modifiedAt);
			creator.addProperty(errorMessageKey, e.contentType);

			var provider = e.createProvider();
			var title = e.title;
			
			// Unlike the POST loop, GET providers are classified by type first. A ResourceProvider
			// shows 📰 and a BaseHandler shows ☕️ before the anonymous-class test runs, so an
			// anonymous subclass of either still gets that type's marker rather than 🚫.
			if (provider instanceof ResourceProvider) {
				creator.addProperty(classNameKey, "📰");
			} else if (provider instanceof BaseHandler) {
				creator.addProperty(classNameKey, "☕️");
			} else if (provider.getClass().getSimpleName().equals("")) {
				creator.addProperty(classNameKey, "🚫");
			} else {
				creator.addProperty(classNameKey, e.createProvider().getClass().getName());
			}

			creator.addProperty(processTimeKey, e.lastAccessed);

			creator.addProperty(maxTimeKey, e.size);

			creator.addProperty(maxDataKey, e.limit);
			creator.addProperty(dataLengthKey, e.response==null?e.offset:e.response.length);
			creator.addProperty(cacheKey, e.response != null);

			getRows.add(creator);
			// totalRequests is added to in both loops, so the GET header's total counts POST and
			// GET requests together. With POST rows summing to 8 and GET rows to 5, it shows 13.
			totalRequests += e.createdAt;
			if (e.response != null) {
				_totalRes += e.response.length;
			}
		}

		// Free and total memory are read from the JVM at render time; the top Cache line adds the
		// POST and GET byte sums.
		Runtime runtime = Runtime.getRuntime();

		// resetTable deletes every row below the header and rebuilds it on each sort, so row
		// indexes and the idClick highlight start over each time. The closing getSortRequest and
		// postSortRequest calls set the first view, ordering both tables by Request descending
		// over the earlier api and id sorts. GET rows without a link use the api key as href,
		// while POST rows show plain text. setRow colours cells 0 to 9, leaving the Copy cell as
		// is. Clicking the Copy cell puts that row's JSON on the clipboard.
		return "<!DOCTYPE html>\r\n"
				+ "<html>\r\n"
				+ "<head>\r\n"
				+ "<style>\r\n"
				+ "table {\r\n"
				+ "  border-collapse: collapse;\r\n"
				+ "  width: 100%;\r\n"
				+ "}\r\n"
				+ "th {\r\n"
				+ "  background-color: #0FFF50;\r\n"
				+ "  text-align: left;\r\n"
				+ "}\r\n"
				+ "tr:nth-child(even) {\r\n"
				+ "  background-color: #f2f2f2;\r\n"
				+ "}\r\n"
				+ ".container {\r\n"
				+ "  display: flex;\r\n"
				+ "  justify-content: space-between;\r\n"
				+ "  align-items: center;\r\n"
				+ "}\r\n"
				+ "</style>\r\n"
				+ "</head>\r\n"
				+ "<body>\r\n"
				+ "<center><p>"
				+ "Free Memory : " + SysUtil.formatByteSize(runtime.freeMemory())
				+ "</p><p>Total Memory : " + SysUtil.formatByteSize(runtime.totalMemory())
				+ "</p><p>Cache : " + SysUtil.formatByteSize(_totalRes + totalRes)
				+ "</p></center>\r\n"
				+ "<div class=\"container\"><h2>POST</h2><span>Total : " + postRequests + " request/" + postRows.size() + " api - Cache : " + SysUtil.formatByteSize(totalRes) + "</span></div>\r\n"
				+ "<table id=\"postMethod\">\r\n"
				+ "	<tr>\r\n"
				+ "		<th onclick=\"postSortID()\">id</th>\r\n"
				+ "		<th onclick=\"postSortCache()\">Cache</th>\r\n"
				+ "		<th onclick=\"postSortDataLength()\">Data</th>\r\n"
				+ "		<th onclick=\"postSortMaxDataLength()\">MaxData</th>\r\n"
				+ "		<th onclick=\"postSortAPI()\">API</th>\r\n"
				+ "		<th onclick=\"postSortRequest()\">Request</th>\r\n"
				+ "		<th onclick=\"postSortError()\">Error</th>\r\n"
				+ "		<th>ClassName</th>\r\n"
				+ "		<th>Time</th>\r\n"
				+ "		<th>MaxTime</th>\r\n"
				+ "		<th>Copy</th>\r\n"
				+ "	</tr>\r\n"
				+ "</table>\r\n"
				+ "<br/><br/><br/>\r\n"
				+ "\r\n"
				+ "<center>\r\n"
				+ "<b><p id=\"errorTitle\">Cache error message</p></b>\r\n"
				+ "<textarea id=\"errorMessage\" rows=\"15\" cols=\"100\"></textarea>\r\n"
				+ "</center>\r\n"
				+ "\r\n"
				+ "<br/><br/><br/>\r\n"
				+ "<div class=\"container\"><h2>GET</h2><span>Total : " + totalRequests + " request/" + getRows.size() + " api - Cache : " + SysUtil.formatByteSize(_totalRes) + "</span></div>\r\n"
				+ "<table id=\"getMethod\">\r\n"
				+ "	<tr>\r\n"
				+ "		<th onclick=\"getSortID()\">id</th>\r\n"
				+ "		<th onclick=\"getSortCache()\">Cache</th>\r\n"
				+ "		<th onclick=\"getSortDataLength()\">Data</th>\r\n"
				+ "		<th onclick=\"getSortMaxDataLength()\">MaxData</th>\r\n"
				+ "		<th onclick=\"getSortAPI()\">API</th>\r\n"
				+ "		<th onclick=\"getSortRequest()\">Request</th>\r\n"
				+ "		<th onclick=\"getSortError()\">Error</th>\r\n"
				+ "		<th>ClassName</th>\r\n"
				+ "		<th>Time</th>\r\n"
				+ "		<th>MaxTime</th>\r\n"
				+ "		<th>Copy</th>\r\n"
				+ "	</tr>\r\n"
				+ "</table>\r\n"
				+ "<script>\r\n"
				+ "var creatorGet = " + gson.toJson(getRows) + ";\r\n"
				+ "var creatorPost = " + gson.toJson(postRows) + ";\r\n"
				+ "creatorGet.sort((a, b) => a.api.localeCompare(b.api));\r\n"
				+ "creatorPost.sort((a, b) => a.id - b.id);\r\n"
				+ "\r\n"
				+ "var tableGet = document.getElementById(\"getMethod\");\r\n"
				+ "var tablePost = document.getElementById(\"postMethod\");\r\n"
				+ "resetTable(tableGet,creatorGet);\r\n"
				+ "resetTable(tablePost,creatorPost);\r\n"
				+ "\r\n"
				+ "function createLink(href,text) {\r\n"
				+ "	let a = document.createElement(\"a\");\r\n"
				+ "	a.setAttribute(\"href\", href);\r\n"
				+ "	a.textContent = text;\r\n"
				+ "	return a;\r\n"
				+ "}\r\n"
				+ "function setRow(_cells,_color) {\r\n"
				+ "	for (let i=0; i<10; i++)\r\n"
				+ "		_cells[i].style.color  = _color;\r\n"
				+ "}\r\n"
				+ "function resetTable(table,creators) {\r\n"
				+ "	while(table.rows.length>1)\r\n"
				+ "		table.deleteRow(1);\r\n"
				+ "	let idClick=-1;\r\n"
				+ "	for (let i=0; i<creators.length; i++){\r\n"
				+ "		let row = table.insertRow(-1);\r\n"
				+ "		row.insertCell(0).innerHTML = creators[i].id;\r\n"
				+ "		row.insertCell(1).innerHTML = creators[i].Cache?\"✔️\":\"\";//❌\r\n"
				+ "		row.insertCell(2).innerHTML = creators[i].DataLength;\r\n"
				+ "		row.insertCell(3).innerHTML = creators[i].MaxData;\r\n"
				+ "		if(creators[i].link)\r\n"
				+ "			row.insertCell(4).appendChild(createLink(creators[i].link,creators[i].api));\r\n"
				+ "		else\r\n"
				+ "			if(creatorGet===creators)\r\n"
				+ "				row.insertCell(4).appendChild(createLink(creators[i].api,creators[i].api));\r\n"
				+ "			else\r\n"
				+ "				row.insertCell(4).textContent = creators[i].api;\r\n"
				+ "		row.insertCell(5).innerHTML = creators[i].Request;\r\n"
				+ "		row.insertCell(6).innerHTML = creators[i].Error;\r\n"
				+ "		\r\n"
				+ "		if(creators[i].Error>0)\r\n"
				+ "			row.insertCell(7).textContent = \"⚠️\"+creators[i].ClassName;\r\n"
				+ "		else\r\n"
				+ "			row.insertCell(7).textContent = creators[i].ClassName;\r\n"
				+ "			\r\n"
				+ "		row.insertCell(8).innerHTML = creators[i].ProcessTime;\r\n"
				+ "		row.insertCell(9).innerHTML = creators[i].MaxTime;\r\n"
				+ "		row.insertCell(10).innerHTML = \"📋\";\r\n"
				+ "		row.cells[10].addEventListener(\"click\", function() {navigator.clipboard.writeText(JSON.stringify(creators[i]));});\r\n"
				+ "		setRow(row.cells,\"black\");\r\n"
				+ "		\r\n"
				+ "		row.addEventListener(\"click\", function() {\r\n"
				+ "			if(idClick!=i){\r\n"
				+ "				if(idClick!=-1)\r\n"
				+ "					setRow(table.rows[idClick+1].cells,\"black\");\r\n"
				+ "				idClick=i;\r\n"
				+ "				setRow(row.cells,\"blue\");\r\n"
				+ "				\r\n"
				+ "				let errorMessage = creators[i].ErrorMessage;\r\n"
				+ "				if(errorMessage && errorMessage.length>0){\r\n"
				+ "					document.getElementById(\"errorMessage\").textContent = errorMessage;\r\n"
				+ "					document.getElementById(\"errorTitle\").textContent = (table===tableGet?\"GET\":\"POST\")+\" method →ID(\"+creators[i].id+\")      API(\"+creators[i].api+\")      ClassName(\"+creators[i].ClassName+\")\";\r\n"
				+ "				}else{\r\n"
				+ "					document.getElementById(\"errorMessage\").textContent = \"\";"
				+ "					document.getElementById(\"errorTitle\").textContent = \"Cache error message\";"
				+ "				}\r\n"
				+ "			}\r\n"
				+ "		});\r\n"
				+ "	}\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "function getSortID() {\r\n"
				+ "	creatorGet.sort((a, b) => a.id - b.id);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortCache() {\r\n"
				+ "	creatorGet.sort((a, b) => a.Cache?-1:b.Cache?1:0);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortDataLength() {\r\n"
				+ "	creatorGet.sort((a, b) => b.DataLength - a.DataLength);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortMaxDataLength() {\r\n"
				+ "	creatorGet.sort((a, b) => b.MaxData - a.MaxData);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortAPI() {\r\n"
				+ "	creatorGet.sort((a, b) => a.api.localeCompare(b.api));\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortRequest() {\r\n"
				+ "	creatorGet.sort((a, b) => b.Request - a.Request);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "function getSortError() {\r\n"
				+ "	creatorGet.sort((a, b) => b.Error - a.Error);\r\n"
				+ "	resetTable(tableGet,creatorGet);\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "\r\n"
				+ "function postSortID() {\r\n"
				+ "	creatorPost.sort((a, b) => a.id - b.id);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortCache() {\r\n"
				+ "	creatorPost.sort((a, b) => a.Cache?-1:b.Cache?1:0);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortDataLength() {\r\n"
				+ "	creatorPost.sort((a, b) => b.DataLength - a.DataLength);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortMaxDataLength() {\r\n"
				+ "	creatorPost.sort((a, b) => b.MaxData - a.MaxData);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortAPI() {\r\n"
				+ "	creatorPost.sort((a, b) => a.api.localeCompare(b.api));\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortRequest() {\r\n"
				+ "	creatorPost.sort((a, b) => b.Request - a.Request);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "function postSortError() {\r\n"
				+ "	creatorPost.sort((a, b) => b.Error - a.Error);\r\n"
				+ "	resetTable(tablePost,creatorPost);\r\n"
				+ "}\r\n"
				+ "\r\n"
				+ "getSortRequest();\r\n"
				+ "postSortRequest();\r\n"
				+ "</script>\r\n"
				+ "\r\n"
				+ "</body>\r\n"
				+ "</html>";
	}
}
