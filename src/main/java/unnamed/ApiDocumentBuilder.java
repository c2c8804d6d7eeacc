/*
 * Builds a self-contained HTML page that documents the registered endpoints and lets a browser
 * post sample requests to them. provide walks the apis map and turns each RequestHandler with a
 * non-zero statusCode into an ApiEntry. Each entry carries a header group, its display texts and a
 * Gson snapshot of a freshly prepared provider. The entries are then sorted and embedded as JSON
 * in the page script. Header ids are kept in headerIds across calls, and that map grows whenever a
 * new label appears. When autoToken is set and tokenProvider yields values, a script snippet is
 * appended that seeds the browser's stored request headers as the page loads.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Serves the documentation page through provide. apis must be set before the first call. headerIds
 * must also be set as soon as any handler has a non-blank label, since both are used without null
 * checks. tokenProvider is the only field that provide checks for null.
 */
public final class ApiDocumentBuilder extends BaseHandler {

    /**
     * Source of header name/value pairs that are copied into the page when it is built. It may be
     * null, in which case no token snippet is emitted. It is only consulted when autoToken is also
     * true. Being transient, it is skipped by Java serialization and by Gson's default settings.
     */
    public transient ParamMapSource tokenProvider;

    /**
     * Raw map from endpoint key to RequestHandler. Keys are cast to String and values to
     * RequestHandler in provide, so any other stored type fails with ClassCastException while the
     * page is built. Each key is shown in the page and reused unchanged as the fetch URL when Send
     * is pressed. Because this is a ConcurrentHashMap, it can be iterated while other threads
     * change it without a ConcurrentModificationException. An entry added during a build may or
     * may not appear in that build.
     */
    public transient ConcurrentHashMap apis;

    public transient  ConcurrentHashMap apiCache;

    /**
     * Maps a label to its Integer header id and persists across calls, so a label keeps the id it
     * was first given. provide reads values as Integer and adds a mapping for each label it has
     * not seen before.
     */
    public transient HashMap headerIds;

    /**
     * Enables the token-seeding snippet at the end of the page script, but only together with a
     * non-null tokenProvider that returns a non-empty map.
     */
    public boolean autoToken;


    /**
     * Builds and returns the full page as a new String on each call; nothing is cached here. The
     * steps run in a fixed order: collect the entries, pad labels with the final maxLength (which
     * needs every Id seen first), sort, build the token snippet, then concatenate the page with
     * listScene serialized from the sorted list. The session is used only as the argument to each
     * provider's prepare call.
     */
    @Override
    public final Object provide(AbstractHttpSession session) {

        // One ApiEntry per documented handler. The whole list is serialized into the page's
        // listScene array, so its order is the order in which the browser first receives the
        // entries.
        List<ApiEntry> arr = new ArrayList<>();
        // serializeNulls makes Gson write null fields as explicit nulls. A provider's unset fields
        // therefore still appear as keys in the sample request body, and ApiEntry fields left null
        // appear in listScene. The page treats a null Link or Description as absent.
        Gson serializer = new GsonBuilder().serializeNulls().create();
        ApiEntry ts;
        int headerId;
        String apiName;
        // Set once any label receives a fresh id during this call. Its only use is to print a
        // console notice after sorting.
        boolean headerHasChanged = false;
        // Local counter that restarts on every call. The first label missing from headerIds gets
        // Integer.MIN_VALUE + 1, the next gets MIN_VALUE + 2, and so on. The browser puts header
        // ids into one header-group block when their values divided by 100 and truncated are
        // equal. So MIN_VALUE + 1 (-2147483647) through -2147483600, which are the first 48 new
        // labels, share one block, and the 49th, -2147483599, starts another.
        int headerIdCounter = Integer.MIN_VALUE;
        Provider provider;
        RequestHandler handler;
        // Widest Id measured in decimal characters, including a minus sign for negative codes. For
        // Ids 7, 42 and 105 it ends at 3.
        int maxLength = 0;
        // The map's iteration order is unspecified. The entries are therefore sorted after the
        // loop, and the page script sorts them again by Id.
        for (String epName : (Set<String>) apis.keySet()) {
            handler = (RequestHandler) apis.get(epName);
            // A statusCode of zero excludes the handler from the page entirely. Any other value
            // becomes the entry Id, shown as Api_<Id> and used in the page's click ids.
            if (epName == null || handler.statusCode == 0) {
                continue;
            }
            // A new provider is created per handler on each page build. Its state after prepare is
            // what gets serialized as the sample Data, and its runtime class name becomes the
            // sidebar label.
            provider = handler.createProvider();
            // A failing prepare does not drop the endpoint. The exception is recorded, and the
            // entry is still built from whatever state the provider reached.
            try {
                provider.prepare(session);
            } catch (Exception ex) {
                // The failure is recorded under two fixed tag strings and then printed as a stack
                // trace. The loop then continues with this same provider.
                ErrorTracker.recordThrowable("Doc-Post", "test_api_in_document", ex);
                ex.printStackTrace();
            }
            ts = new ApiEntry();
            // A label that isBlank accepts puts the handler under the shared "Others" header. That
            // header is never stored in headerIds.
            if (isBlank(handler.label)) {
                ts.Header = "Others";
                // Integer.MAX_VALUE / 2 is 1073741823, which is above every id this method's
                // counter can hand out. The browser's numeric header sort therefore lists Others
                // after those headers, while ids already stored in headerIds may place theirs
                // elsewhere.
                ts.HeaderId = Integer.MAX_VALUE / 2;
            } else {
                // A non-blank label becomes the header text. Every handler sharing that label is
                // listed under one collapsible header in the sidebar.
                ts.Header = handler.label;
                // A label already present reuses its stored id, so a header keeps the same
                // position and the same expand-state key from one call to the next.
                if (headerIds.containsKey(ts.Header)) {
                    ts.HeaderId = ((Integer) headerIds.get(ts.Header));
                } else {
                    // A label seen for the first time takes the next counter value. Later handlers
                    // with the same label in this loop find it through containsKey and share it.
                    // For example, labels "User", "Order", "User" against an empty map receive
                    // MIN_VALUE + 1, MIN_VALUE + 2 and MIN_VALUE + 1.
                    headerIdCounter += 1;
                    ts.HeaderId = headerIdCounter;
                    // Stored under handler.label, which is the same string as ts.Header, so the
                    // containsKey check above finds it for later handlers and later calls.
                    headerIds.put(handler.label, headerIdCounter);
                    headerHasChanged = true;
                }
            }
            // The endpoint key appears in the API titles and is passed as the url argument of
            // showContent, which postData then fetches.
            ts.Api = epName;
            // The page script looks entries up by this Id (listScene.find on Id). The Id therefore
            // also decides which entry's binary flag a detail view uses, and it forms the part
            // after "_" in each clickId.
            ts.Id = handler.statusCode;
            apiName = handler.title;
            // The runtime simple class name of the provider is the sidebar text. prefixLabelWithId
            // later receives maxLength for it, once every Id is known.
            ts.Label = provider.getClass().getSimpleName();
            // handler.category goes into Description. The page shows it as green text below the
            // API title in the list and in the detail view.
            ts.Description = handler.category;
            // handler.description goes into Link. The page renders it as a [Link] anchor that
            // opens in a new tab when it is non-empty and not the text "null".
            ts.Link = handler.description;

            // Providers that are CachedProvider instances are flagged binary. For such entries the
            // page shows a [Binary] tag and a file picker. Send then posts the chosen file as
            // application/octet-stream, with the textarea's JSON fields turned into key=value
            // query parameters instead of a body.
            ts.binary = provider instanceof CachedProvider;
            try {
                // Serializing and reparsing into a JsonObject makes Data a nested object, so the
                // sample appears as JSON rather than a quoted string when arr is serialized. If
                // Gson fails on the provider, or its output is not a JSON object (getAsJsonObject
                // then throws), the exception is dropped. Data then keeps whatever value ApiEntry
                // gave it.
                ts.Data = JsonParser.parseString(serializer.toJson(provider)).getAsJsonObject();
            } catch (Exception ex) {
            }
            // Keeps the widest Id seen so far. For example, Id -12 gives "-12", a length of 3.
            if (maxLength < (ts.Id + "").length()) {
                maxLength = (ts.Id + "").length();
            }

            arr.add(ts);
        }
        // Padding waits until after the loop because maxLength is only final there. Every entry
        // receives the same width.
        for (ApiEntry apiEntry : arr) {
            apiEntry.prefixLabelWithId(maxLength);
        }
        // The ordering is whatever IdComparator defines. listScene reaches the browser in this
        // order, but window.onload regroups the entries by HeaderId and displayAllApis re-sorts
        // them by Id.
        arr.sort(new IdComparator());
        // Prints a fixed console line when labels were added to headerIds during this call.
        // headerIds itself has already been updated at that point.
        if (headerHasChanged) {
            System.out.println("Auto ServerHTTP.setHeader!!!");
        }

        // Stays empty unless the token snippet is built. It is concatenated at the end of the page
        // script either way, so an empty value adds nothing there.
        String trigger = "";
        // Both a non-null provider and the autoToken flag are needed. If either is missing, the
        // browser's stored headers are left as they are.
        if (tokenProvider != null && autoToken) {
            // Raw map whose entries are read as untyped Map.Entry. Keys and values are turned into
            // text through string concatenation.
            HashMap tokenProviderMapSource = tokenProvider.toMap();

            // A null or empty map leaves trigger empty, so no seeding code is written into the
            // page.
            if (tokenProviderMapSource != null && tokenProviderMapSource.size() > 0) {
                // The snippet starts from the headers already saved in localStorage under
                // TokenInsertHeader, or from an empty object. Keys saved through the page's Save
                // button therefore survive unless the provider supplies the same key.
                String value = "let customInsert = localStorage.getItem(\"TokenInsertHeader\")?JSON.parse(localStorage.getItem(\"TokenInsertHeader\")):{};";
                for (Map.Entry entry : (Set<Map.Entry>) tokenProviderMapSource.entrySet()) {
                    // String values are wrapped in double quotes, and keys always are. For
                    // example, token mapped to abc yields customInsert["token"]="abc";.
                    if (entry.getValue() instanceof String) {
                        value += "customInsert[\"" + entry.getKey() + "\"]=\"" + entry.getValue() + "\";";
                    } else {
                        // Other values are written through toString without quotes. An Integer 5
                        // under uid gives customInsert["uid"]=5;, so such values must read as
                        // JavaScript literals for the script to run.
                        value += "customInsert[\"" + entry.getKey() + "\"]=" + entry.getValue() + ";";
                    }

                }
                // Saves the merged object back to localStorage. The snippet sits at top level
                // after the function declarations, so it runs while the page is parsed, before
                // window.onload. Every later postData call then sends these pairs as request
                // headers.
                trigger = value + "localStorage.setItem(\"TokenInsertHeader\",JSON.stringify(customInsert));\r\n";
            }
        }

        // The page has a left sidebar with a header-name input (default "token"), a value input, a
        // Save button that merges the pair into TokenInsertHeader, and the navbar list, plus a
        // right content pane. listScene is the sorted entry list as Gson JSON, which is a valid
        // JavaScript literal. On load the script groups entries by HeaderId into collapsible
        // headers, keeping their open state in localStorage expandStates. It then restores the
        // last activeItem, lists all APIs by Id, and wraps showContent so that later calls clear
        // the pane first.
        String doc = "<!DOCTYPE html>\n" +
                "<html lang=\"en\">\n" +
                "  <head>\n" +
                "    <meta charset=\"UTF-8\" />\n" +
                "    <meta http-equiv=\"X-UA-Compatible\" content=\"IE=edge\" />\n" +
                "    <meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0\" />\n" +
                "    <title>Document</title>\n" +
                "    <style>\n" +
                "      html,\n" +
                "      body {\n" +
                "        height: 100%;\n" +
                "        background-color: #333333;\n" +
                "        overflow: hidden;\n" +
                "        margin: 0;\n" +
                "        padding: 0;\n" +
                "      }\n" +
                "\n" +
                "      .container {\n" +
                "        height: 98%;\n" +
                "        display: flex;\n" +
                "        overflow: hidden;\n" +
                "      }\n" +
                "\n" +
                "      .sidebar {\n" +
                "        width: 30%;\n" +
                "        /* padding-top: 10px;\n" +
                "            padding-left: 10px;\n" +
                "            padding-right: 10px; */\n" +
                "        overflow: scroll;\n" +
                "      }\n" +
                "\n" +
                "      /* .sidebar ul{\n" +
                "            list-style-type: none;\n" +
                "            margin: 0;\n" +
                "            padding: 0;\n" +
                "            font-size: 20px;\n" +
                "        } */\n" +
                "      a {\n" +
                "        text-decoration: none;\n" +
                "        color: aliceblue;\n" +
                "      }\n" +
                "\n" +
                "      .content {\n" +
                "        display: flex;\n" +
                "        flex-direction: column;\n" +
                "        width: 70%;\n" +
                "        background-color: #333333;\n" +
                "        overflow: hidden;\n" +
                "      }\n" +
                "\n" +
                "      .resreq {\n" +
                "        width: 100%;\n" +
                "        position: relative;\n" +
                "        overflow: auto;\n" +
                "        height: 98vh;\n" +
                "        display: flex;\n" +
                "        flex-direction: column;\n" +
                "        color: aliceblue;\n" +
                "        border: solid 1px;\n" +
                "        scrollbar-width: none;\n" +
                "      }\n" +
                "\n" +
                "      .api1-child li {\n" +
                "        padding-left: 30px;\n" +
                "      }\n" +
                "\n" +
                "      .title {\n" +
                "        font-size: larger;\n" +
                "        text-transform: capitalize;\n" +
                "        color: #3787e3;\n" +
                "      }\n" +
                "\n" +
                "      h1 {\n" +
                "        color: aliceblue;\n" +
                "      }\n" +
                "\n" +
                "      #navbar {\n" +
                "        list-style: none;\n" +
                "        padding: 0;\n" +
                "      }\n" +
                "\n" +
                "      #navbar li {\n" +
                "        margin-bottom: 5px;\n" +
                "      }\n" +
                "\n" +
                "      #navbar .title {\n" +
                "        font-size: 20px;\n" +
                "        font-weight: bold;\n" +
                "        cursor: pointer;\n" +
                "        display: flex;\n" +
                "        justify-content: space-between;\n" +
                "        align-items: center;\n" +
                "        row-gap: -1px;\n" +
                "      }\n" +
                "\n" +
                "      /* #navbar .title:hover {\n" +
                "        text-decoration: underline;\n" +
                "        } */\n" +
                "\n" +
                "      #navbar .sign {\n" +
                "        margin-left: 10px;\n" +
                "      }\n" +
                "\n" +
                "      #navbar .api1-child {\n" +
                "        margin-left: 100px;\n" +
                "      }\n" +
                "\n" +
                "      #navbar .api1-child li {\n" +
                "        margin-bottom: 5px;\n" +
                "      }\n" +
                "\n" +
                "      .data {\n" +
                "        margin-left: 50px;\n" +
                "        list-style: none;\n" +
                "      }\n" +
                "\n" +
                "      .postDataButton {\n" +
                "        background-color: #19c2ec;\n" +
                "        height: 30px;\n" +
                "        margin-left: 20px;\n" +
                "      }\n" +
                "\n" +
                "      .titlecontent {\n" +
                "        margin-left: 40px;\n" +
                "      }\n" +
                "\n" +
                "      .input {\n" +
                "        width: 100%;\n" +
                "        box-sizing: border-box;\n" +
                "        margin-top: 10px;\n" +
                "        /* margin-right: 80px; */\n" +
                "      }\n" +
                "\n" +
                "      .outputresponse {\n" +
                "        background-color: #333333;\n" +
                "        color: aliceblue;\n" +
                "        margin-top: 10px;\n" +
                "        width: 100%;\n" +
                "      }\n" +
                "\n" +
                "      .arrow {\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "        padding: 0 1px;\n" +
                "      }\n" +
                "\n" +
                "      .listapi {\n" +
                "        margin-top: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .textarea {\n" +
                "        display: flex;\n" +
                "        height: 89vh;\n" +
                "      }\n" +
                "\n" +
                "      .linkTo {\n" +
                "        color: #3ca015;\n" +
                "        margin-left: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .active {\n" +
                "        opacity: 1;\n" +
                "      }\n" +
                "\n" +
                "      .sidebar-item {\n" +
                "        opacity: 0.5;\n" +
                "      }\n" +
                "\n" +
                "      .sidebar-item.active {\n" +
                "        opacity: 1;\n" +
                "      }\n" +
                "\n" +
                "      .containerToken {\n" +
                "        display: flex;\n" +
                "        padding: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .input-flex {\n" +
                "        flex: 1;\n" +
                "        margin-right: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .input-type {\n" +
                "        width: 100px !important;\n" +
                "      }\n" +
                "\n" +
                "      .buttonSetToken {\n" +
                "        padding: 5px 10px;\n" +
                "      }\n" +
                "\n" +
                "      .hidden {\n" +
                "        display: none;\n" +
                "      }\n" +
                "\n" +
                "      .header-group {\n" +
                "        padding-bottom: 25px;\n" +
                "      }\n" +
                "\n" +
                "      .header-group:last-child {\n" +
                "        border-bottom: none;\n" +
                "      }\n" +
                "\n" +
                "      .api-list-container {\n" +
                "        padding: 20px;\n" +
                "        color: aliceblue;\n" +
                "      }\n" +
                "\n" +
                "      .api-item {\n" +
                "      }\n" +
                "\n" +
                "      .api-title {\n" +
                "        font-size: 20px;\n" +
                "        margin-bottom: 10px;\n" +
                "        display: flex;\n" +
                "        align-items: center;\n" +
                "        gap: 10px;\n" +
                "      }\n" +
                "\n" +
                "      .api-description {\n" +
                "        color: MediumSeaGreen;\n" +
                "        margin: 10px 0;\n" +
                "      }\n" +
                "\n" +
                "      .api-data {\n" +
                "        background-color: #2a2a2a;\n" +
                "        padding: 15px;\n" +
                "        border-radius: 5px;\n" +
                "        margin: 10px 0;\n" +
                "        font-family: monospace;\n" +
                "        white-space: pre-wrap;\n" +
                "      }\n" +
                "    </style>\n" +
                "  </head>\n" +
                "\n" +
                "  <body>\n" +
                "    <div class=\"container\">\n" +
                "      <div class=\"sidebar\">\n" +
                "        <div class=\"containerToken\">\n" +
                "          <input type=\"text\" id=\"tokenKey\" class=\"input-type\" value=\"token\" />\n" +
                "          <input\n" +
                "            type=\"text\"\n" +
                "            id=\"tokenField\"\n" +
                "            class=\"input-flex\"\n" +
                "            placeholder=\"Token in Header\"\n" +
                "          />\n" +
                "          <button onclick=\"saveToken()\" class=\"buttonSetToken\">Save</button>\n" +
                "        </div>\n" +
                "        <ul id=\"navbar\"></ul>\n" +
                "      </div>\n" +
                "      <div class=\"content\">\n" +
                "        <div class=\"resreq\" id=\"request\"></div>\n" +
                "      </div>\n" +
                "    </div>\n" +
                "    <script>\n" +
                "      var listScene = " + serializer.toJson(arr) + ";\n" +
                "      function saveExpandState(headerId, isExpanded) {\n" +
                "        let expandStates = JSON.parse(\n" +
                "          localStorage.getItem(\"expandStates\") || \"{}\"\n" +
                "        );\n" +
                "        expandStates[headerId] = isExpanded;\n" +
                "        localStorage.setItem(\"expandStates\", JSON.stringify(expandStates));\n" +
                "      }\n" +
                "\n" +
                "      function getExpandState(headerId) {\n" +
                "        const expandStates = JSON.parse(\n" +
                "          localStorage.getItem(\"expandStates\") || \"{}\"\n" +
                "        );\n" +
                "        return expandStates[headerId] || false;\n" +
                "      }\n" +
                "      function displayAllApis() {\n" +
                "        const request = document.getElementById(\"request\");\n" +
                "        const apiListHtml = `\n" +
                "        <div class=\"api-list-container\">\n" +
                "            ${listScene\n" +
                "              .sort((a, b) => a.Id - b.Id)\n" +
                "              .map((scene) => {\n" +
                "                const headerId = scene.HeaderId;\n" +
                "                const clickId = `${headerId}_${scene.Id}`;\n" +
                "\n" +
                "                return `\n" +
                "                    <div class=\"api-item\" style=\"cursor: pointer;\" \n" +
                "                         onclick=\"handleContentApiClick('${clickId}', '${\n" +
                "                  scene.Api\n" +
                "                }', \n" +
                "                                 '${scene.Link || \"\"}', '${scene.Id}', \n" +
                "                                 '${scene.View || \"\"}', '${\n" +
                "                  scene.Description || \"\"\n" +
                "                }', \n" +
                "                                 '${encodeURIComponent(\n" +
                "                                   JSON.stringify(scene.Data)\n" +
                "                                 )}')\">\n" +
                "                        <div class=\"api-title\">\n" +
                "                            Api_${scene.Id} : ${scene.Api}\n" +
                "                            ${\n" +
                "                              scene.Link && scene.Link !== \"null\"\n" +
                "                                ? `<a href=\"${scene.Link}\" target=\"_blank\" class=\"linkTo\">[Link]</a>`\n" +
                "                                : \"\"\n" +
                "                            }\n" +
                "                            ${\n" +
                "                              scene.binary\n" +
                "                                ? '<span style=\"color: MediumSeaGreen; margin-left: 5px;\" title=\"API Binary - Upload File\">[Binary]</span>'\n" +
                "                                : \"\"\n" +
                "                            }\n" +
                "                        </div>\n" +
                "                        ${\n" +
                "                          scene.Description\n" +
                "                            ? `<div class=\"api-description\">${scene.Description}</div>`\n" +
                "                            : \"\"\n" +
                "                        }\n" +
                "                    </div>\n" +
                "                `;\n" +
                "              })\n" +
                "              .join(\"\")}\n" +
                "        </div>\n" +
                "    `;\n" +
                "        request.innerHTML = apiListHtml;\n" +
                "      }\n" +
                "\n" +
                "      function handleContentApiClick(clickId, ...args) {\n" +
                "        const headerId = clickId.split(\"_\")[0];\n" +
                "        const headerElement = document.querySelector(\n" +
                "          `.title[data-header-id=\"${headerId}\"]`\n" +
                "        );\n" +
                "\n" +
                "        if (headerElement) {\n" +
                "          const content = headerElement.nextElementSibling;\n" +
                "          const sign = headerElement.querySelector(\".sign\");\n" +
                "          const isHidden = content.classList.contains(\"hidden\");\n" +
                "\n" +
                "          if (isHidden) {\n" +
                "            content.classList.remove(\"hidden\");\n" +
                "            sign.innerText = \"-\";\n" +
                "            const labels = content.querySelectorAll(\".label\");\n" +
                "            labels.forEach((label) => {\n" +
                "              label.style.display = \"block\";\n" +
                "            });\n" +
                "            saveExpandState(headerId, true);\n" +
                "          }\n" +
                "        }\n" +
                "\n" +
                "        showContent(clickId, ...args);\n" +
                "\n" +
                "        const sidebarItem = document.querySelector(\n" +
                "          `.sidebar-item[data-id=\"${clickId}\"]`\n" +
                "        );\n" +
                "        if (sidebarItem) {\n" +
                "          sidebarItem.scrollIntoView({\n" +
                "            behavior: \"smooth\",\n" +
                "            block: \"center\",\n" +
                "          });\n" +
                "        }\n" +
                "      }\n" +
                "      window.onload = function () {\n" +
                "        const scenesByHeaderId = listScene.reduce((acc, scene) => {\n" +
                "          if (!acc[scene.HeaderId]) {\n" +
                "            acc[scene.HeaderId] = [];\n" +
                "          }\n" +
                "          acc[scene.HeaderId].push(scene);\n" +
                "          return acc;\n" +
                "        }, {});\n" +
                "\n" +
                "        const sortedScenes = Object.entries(scenesByHeaderId).sort(\n" +
                "          (a, b) => parseInt(a[0]) - parseInt(b[0])\n" +
                "        );\n" +
                "\n" +
                "        const sortedScenesWithIdClick = sortedScenes.map(\n" +
                "          ([headerId, scenes]) => {\n" +
                "            return scenes.map((scene, index) => {\n" +
                "              return {\n" +
                "                ...scene,\n" +
                "                clickId: `${headerId}_${index + 1}`,\n" +
                "              };\n" +
                "            });\n" +
                "          }\n" +
                "        );\n" +
                "\n" +
                "        const groupedHeaders = [];\n" +
                "        let currentGroup = [];\n" +
                "\n" +
                "        sortedScenes.forEach((scene, index) => {\n" +
                "          const currentId = parseInt(scene[0]);\n" +
                "          if (index === 0) {\n" +
                "            currentGroup.push(scene);\n" +
                "          } else {\n" +
                "            const prevId = parseInt(sortedScenes[index - 1][0]);\n" +
                "            //if (currentId - prevId < 100) {\n" +
                "            if (Math.trunc(currentId/100) == Math.trunc(prevId/100)) {\n" +
                "              currentGroup.push(scene);\n" +
                "            } else {\n" +
                "              if (currentGroup.length > 0) {\n" +
                "                groupedHeaders.push([...currentGroup]);\n" +
                "              }\n" +
                "              currentGroup = [scene];\n" +
                "            }\n" +
                "          }\n" +
                "\n" +
                "          if (index === sortedScenes.length - 1 && currentGroup.length > 0) {\n" +
                "            groupedHeaders.push(currentGroup);\n" +
                "          }\n" +
                "        });\n" +
                "\n" +
                "        const navbar = document.getElementById(\"navbar\");\n" +
                "        navbar.innerHTML = groupedHeaders\n" +
                "          .map((group) => {\n" +
                "            return `\n" +
                "                <div class=\"header-group\">\n" +
                "                    ${group\n" +
                "                      .map(([headerId, scenes]) => {\n" +
                "                        const header = scenes[0].Header;\n" +
                "                        const isExpanded = getExpandState(headerId);\n" +
                "\n" +
                "                        return `\n" +
                "                                <li>\n" +
                "                                    <a href=\"#\" class=\"title\" data-header-id=\"${headerId}\">\n" +
                "                                        ${header} <span class=\"sign\">${\n" +
                "                          isExpanded ? \"-\" : \"+\"\n" +
                "                        }</span>\n" +
                "                                    </a>\n" +
                "                                    <ul class=\"${isExpanded ? \"\" : \"hidden\"}\">\n" +
                "                                        ${scenes\n" +
                "                                          .map((scene) => {\n" +
                "                                            const clickId = `${headerId}_${scene.Id}`;\n" +
                "                                            return `\n" +
                "                                                    <li class=\"label\" style=\"display: ${\n" +
                "                                                      isExpanded\n" +
                "                                                        ? \"block\"\n" +
                "                                                        : \"none\"\n" +
                "                                                    }\">\n" +
                "                                                        <a href=\"#\" class=\"sidebar-item\" data-id=\"${clickId}\" \n" +
                "                                                           onclick=\"showContent('${clickId}', '${\n" +
                "                                              scene.Api\n" +
                "                                            }', \n" +
                "                                                           '${\n" +
                "                                                             scene.Link || \"\"\n" +
                "                                                           }', '${\n" +
                "                                              scene.Id\n" +
                "                                            }', '${scene.View || \"\"}', \n" +
                "                                                           '${\n" +
                "                                                             scene.Description ||\n" +
                "                                                             \"\"\n" +
                "                                                           }', \n" +
                "                                                           '${encodeURIComponent(\n" +
                "                                                             JSON.stringify(\n" +
                "                                                               scene.Data\n" +
                "                                                             )\n" +
                "                                                           )}')\">\n" +
                "                                                            ${scene.Label}\n" +
                "                                                            ${\n" +
                "                                                              scene.binary\n" +
                "                                                                ? '<span style=\"color: MediumSeaGreen; margin-left: 5px;\" title=\"API Binary - Upload File\">[Binary]</span>'\n" +
                "                                                                : \"\"\n" +
                "                                                            }\n" +
                "                                                        </a>\n" +
                "                                                    </li>\n" +
                "                                                `;\n" +
                "                                          })\n" +
                "                                          .join(\"\")}\n" +
                "                                    </ul>\n" +
                "                                </li>\n" +
                "                            `;\n" +
                "                      })\n" +
                "                      .join(\"\")}\n" +
                "                </div>\n" +
                "            `;\n" +
                "          })\n" +
                "          .join(\"\");\n" +
                "\n" +
                "        document.querySelectorAll(\".title\").forEach((header) => {\n" +
                "          header.addEventListener(\"click\", function (event) {\n" +
                "            event.preventDefault();\n" +
                "            const headerId = this.getAttribute(\"data-header-id\");\n" +
                "            const content = this.nextElementSibling;\n" +
                "            const sign = this.querySelector(\".sign\");\n" +
                "            const isHidden = content.classList.contains(\"hidden\");\n" +
                "\n" +
                "            content.classList.toggle(\"hidden\");\n" +
                "            sign.innerText = isHidden ? \"-\" : \"+\";\n" +
                "\n" +
                "            const labels = content.querySelectorAll(\".label\");\n" +
                "            labels.forEach((label) => {\n" +
                "              label.style.display = isHidden ? \"block\" : \"none\";\n" +
                "            });\n" +
                "\n" +
                "            saveExpandState(headerId, isHidden);\n" +
                "          });\n" +
                "        });\n" +
                "\n" +
                "        const activeItemId = getActiveItem();\n" +
                "        if (activeItemId) {\n" +
                "          const activeItem = document.querySelector(\n" +
                "            `.sidebar-item[data-id=\"${activeItemId}\"]`\n" +
                "          );\n" +
                "          if (activeItem) {\n" +
                "            // Chỉ highlight item, không gọi showContent\n" +
                "            const sidebarItems = document.querySelectorAll(\".sidebar-item\");\n" +
                "            sidebarItems.forEach((item) => {\n" +
                "              item.classList.remove(\"active\");\n" +
                "            });\n" +
                "            activeItem.classList.add(\"active\");\n" +
                "\n" +
                "            // Scroll đến active item\n" +
                "            activeItem.scrollIntoView({\n" +
                "              behavior: \"smooth\",\n" +
                "              block: \"center\",\n" +
                "            });\n" +
                "\n" +
                "            // Đảm bảo parent menu được mở\n" +
                "            const headerId = activeItemId.split(\"_\")[0];\n" +
                "            const headerElement = document.querySelector(\n" +
                "              `.title[data-header-id=\"${headerId}\"]`\n" +
                "            );\n" +
                "            if (headerElement) {\n" +
                "              const content = headerElement.nextElementSibling;\n" +
                "              const sign = headerElement.querySelector(\".sign\");\n" +
                "              if (content.classList.contains(\"hidden\")) {\n" +
                "                content.classList.remove(\"hidden\");\n" +
                "                sign.innerText = \"-\";\n" +
                "                const labels = content.querySelectorAll(\".label\");\n" +
                "                labels.forEach((label) => {\n" +
                "                  label.style.display = \"block\";\n" +
                "                });\n" +
                "                saveExpandState(headerId, true);\n" +
                "              }\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "\n" +
                "        // Hiển thị danh sách API\n" +
                "        displayAllApis();\n" +
                "        const originalShowContent = showContent;\n" +
                "        showContent = function (...args) {\n" +
                "          const request = document.getElementById(\"request\");\n" +
                "          request.innerHTML = \"\"; // Clear the default view\n" +
                "          originalShowContent.apply(this, args);\n" +
                "        };\n" +
                "      };\n" +
                "      var dataObj = {};\n" +
                "\n" +
                "      function saveActiveItem(clickId) {\n" +
                "        localStorage.setItem(\"activeItem\", clickId);\n" +
                "      }\n" +
                "\n" +
                "      // Thêm hàm để lấy active item\n" +
                "      function getActiveItem() {\n" +
                "        return localStorage.getItem(\"activeItem\");\n" +
                "      }\n" +
                "\n" +
                "      // Cập nhật hàm showContent để lưu active item\n" +
                "      function showContent(clickId, url, link, id, view, detail, data) {\n" +
                "        const sidebarItems = document.querySelectorAll(\".sidebar-item\");\n" +
                "        sidebarItems.forEach((item) => {\n" +
                "          item.classList.remove(\"active\");\n" +
                "        });\n" +
                "\n" +
                "        const currentSidebarItem = document.querySelector(\n" +
                "          `.sidebar-item[data-id=\"${clickId}\"]`\n" +
                "        );\n" +
                "\n" +
                "        if (currentSidebarItem) {\n" +
                "          currentSidebarItem.classList.add(\"active\");\n" +
                "          currentSidebarItem.focus();\n" +
                "          currentSidebarItem.scrollIntoView({\n" +
                "            behavior: \"smooth\",\n" +
                "            block: \"center\",\n" +
                "            scrollDuration: 5000,\n" +
                "          });\n" +
                "\n" +
                "          // Lưu active item\n" +
                "          saveActiveItem(clickId);\n" +
                "        }\n" +
                "\n" +
                "        var request = document.getElementById(\"request\");\n" +
                "        dataObj = { ...JSON.parse(decodeURIComponent(data)) };\n" +
                "\n" +
                "        // Tìm scene hiện tại để kiểm tra binary\n" +
                "        const currentScene = listScene.find((scene) => scene.Id == id);\n" +
                "        const isBinary = currentScene && currentScene.binary;\n" +
                "\n" +
                "        var dataString = Object.entries(dataObj)\n" +
                "          .map(([key, value]) => `\\n'${key}':  '${value}'`)\n" +
                "          .join(\"\\n\");\n" +
                "\n" +
                "        // Tạo URL với path variables cho binary API\n" +
                "        let apiUrl = url;\n" +
                "        if (isBinary && dataObj) {\n" +
                "          const pathVariables = Object.entries(dataObj)\n" +
                "            .map(([key, value]) => `${key}=${value}`)\n" +
                "            .join(\"&\");\n" +
                "          apiUrl = `${url}?${pathVariables}`;\n" +
                "        }\n" +
                "\n" +
                "        request.innerHTML = `\n" +
                "        <ul style=\"list-style: none;\">\n" +
                "            <li style=\"font-size: 20px;\">\n" +
                "                Api_${id} : ${url}\n" +
                "                ${\n" +
                "                  link && link != \"null\"\n" +
                "                    ? `<a href=\"${link}\" target=\"_blank\" class=\"linkTo\">[Link]</a>`\n" +
                "                    : \"\"\n" +
                "                }\n" +
                "                <button class=\"postDataButton\" onclick=\"postData('${url}', ${isBinary})\">Send ⇨ </button>\n" +
                "            </li>\n" +
                "            ${\n" +
                "              detail &&\n" +
                "              `<li style=\"color:MediumSeaGreen;\">  ${\n" +
                "                detail && detail != \"null\" ? detail : \"\"\n" +
                "              }  </li>`\n" +
                "            }\n" +
                "            ${\n" +
                "              isBinary\n" +
                "                ? `\n" +
                "                <li style=\"margin: 10px 0;\">\n" +
                "                    <input type=\"file\" id=\"fileInput\" accept=\"*/*\" style=\"margin-right: 10px;\">\n" +
                "                </li>\n" +
                "                `\n" +
                "                : \"\"\n" +
                "            }\n" +
                "            <div class=\"textarea\">\n" +
                "                <textarea id=\"output\" cols=\"100\" rows=\"20\" class=\"input\">${JSON.stringify(dataObj,null,2)}</textarea>\n" +
                "                <div class=\"arrow\"><h3> ⇨ </h3> </div>\n" +
                "                <textarea id=\"outputresponse\" class=\"outputresponse\" cols=\"100\" rows=\"20\" disabled ></textarea>\n" +
                "            </div>\n" +
                "        </ul>\n" +
                "    `;\n" +
                "      }\n" +
                "\n" +
                "      function postData(url, isBinary = false) {\n" +
                "        const headers = new Headers();\n" +
                "        const TokenInsertHeader = JSON.parse(\n" +
                "          localStorage.getItem(\"TokenInsertHeader\")\n" +
                "        );\n" +
                "\n" +
                "        // Check if TokenInsertHeader exists and is an object\n" +
                "        if (TokenInsertHeader && typeof TokenInsertHeader === \"object\") {\n" +
                "          // Loop through the keys in TokenInsertHeader and add each key-value pair to the headers\n" +
                "          for (const key in TokenInsertHeader) {\n" +
                "            if (Object.prototype.hasOwnProperty.call(TokenInsertHeader, key)) {\n" +
                "              const value = TokenInsertHeader[key];\n" +
                "              headers.append(key, value);\n" +
                "            }\n" +
                "          }\n" +
                "        }\n" +
                "\n" +
                "        if (isBinary) {\n" +
                "          // Xử lý API binary với file upload\n" +
                "          const fileInput = document.getElementById(\"fileInput\");\n" +
                "          const file = fileInput.files[0];\n" +
                "\n" +
                "          headers.append('Content-Type', 'application/octet-stream');\n" +
                "\n" +
                "          fetch(`${url}?${Object.entries({ ...JSON.parse(document.getElementById(\"output\").value)}).map(([key, value]) => `${key}=${value}`).join(\"&\")}`, {\n" +
                "            method: \"POST\",\n" +
                "            headers: headers,\n" +
                "            body: file?file:null,\n" +
                "          })\n" +
                "            .then((response) => {\n" +
                "              console.log(\"Response:\", response);\n" +
                "              return response.json();\n" +
                "            })\n" +
                "            .then((parsedData) => {\n" +
                "              var response = document.getElementById(\"outputresponse\");\n" +
                "              var htmlContent = JSON.stringify(parsedData, null, 2);\n" +
                "              response.innerHTML = `${htmlContent}`;\n" +
                "            })\n" +
                "            .catch((error) => {\n" +
                "              console.error(\"Error:\", error);\n" +
                "              var response = document.getElementById(\"outputresponse\");\n" +
                "              response.innerHTML = `Error: ${error.message}`;\n" +
                "            });\n" +
                "        } else {\n" +
                "          // Xử lý API thông thường\n" +
                "          fetch(url, {\n" +
                "            method: \"POST\",\n" +
                "            headers: headers,\n" +
                "            body: document.getElementById('output').value,\n" +
                "          })\n" +
                "            .then((response) => {\n" +
                "              console.log(\"Response:\", response);\n" +
                "              return response.json();\n" +
                "            })\n" +
                "            .then((parsedData) => {\n" +
                "              var response = document.getElementById(\"outputresponse\");\n" +
                "              var htmlContent = JSON.stringify(parsedData, null, 2);\n" +
                "              response.innerHTML = `${htmlContent}`;\n" +
                "            })\n" +
                "            .catch((error) => {\n" +
                "              console.error(\"Error:\", error);\n" +
                "              var response = document.getElementById(\"outputresponse\");\n" +
                "              response.innerHTML = `Error: ${error.message}`;\n" +
                "            });\n" +
                "        }\n" +
                "      }\n" +
                "\n" +
                "      function toggleContent(event) {\n" +
                "        const header = event.target;\n" +
                "        const content = header.nextElementSibling;\n" +
                "        const sign = header.querySelector(\".sign\");\n" +
                "\n" +
                "        if (content && content.tagName === \"UL\") {\n" +
                "          const isHidden = content.classList.contains(\"hidden\");\n" +
                "          content.classList.toggle(\"hidden\");\n" +
                "          sign.innerText = isHidden ? \"-\" : \"+\";\n" +
                "          // Show or hide all labels related to the clicked header\n" +
                "          const labels = content.querySelectorAll(\".label\");\n" +
                "          labels.forEach((label) => {\n" +
                "            label.style.display = isHidden ? \"block\" : \"none\";\n" +
                "          });\n" +
                "        }\n" +
                "      }\n" +
                "      function saveToken() {\n" +
                "        const tokenKey = document.getElementById(\"tokenKey\").value;\n" +
                "        const token = document.getElementById(\"tokenField\").value;\n" +
                "\n" +
                "        let TokenInsertHeader = JSON.parse(\n" +
                "          localStorage.getItem(\"TokenInsertHeader\")\n" +
                "        );\n" +
                "\n" +
                "        if (!TokenInsertHeader) {\n" +
                "          TokenInsertHeader = {};\n" +
                "        }\n" +
                "\n" +
                "        // Update the TokenInsertHeader object with the new token and key\n" +
                "        TokenInsertHeader[tokenKey] = token;\n" +
                "\n" +
                "        // Store the updated object back into localStorage\n" +
                "        localStorage.setItem(\n" +
                "          \"TokenInsertHeader\",\n" +
                "          JSON.stringify(TokenInsertHeader)\n" +
                "        );\n" +
                "      }\n" +
                "\t\t" + trigger + "\r\n" +
                "    </script>\n" +
                "  </body>\n" +
                "</html>\n";
        // In the returned page, clicking an entry calls showContent with a clickId of the form
        // HeaderId_Id. For example, header -2147483647 and Id 3 give "-2147483647_3", which
        // handleContentApiClick splits on "_" to find the header to expand. The detail view fills
        // the request textarea with Data pretty-printed. Send posts that text to the Api URL with
        // the stored headers and writes the parsed JSON response or the error message into the
        // output box.
        return doc;
    }
}
