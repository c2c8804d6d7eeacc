/*
 * Renders the error log as an HTML page, taking ErrorTracker's records or, when test is positive,
 * a generated sample list. provide sorts the records newest first and serializes them with Gson
 * into a script block. If clear is set, it then empties the tracker after that snapshot is taken.
 * In the browser, the script groups records by className and then title. It writes one row per
 * record, with the message in a self-sizing read-only textarea, and merges repeated class and
 * title cells with rowSpan.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.concurrent.ThreadLocalRandom;

public final class ErrorLogPage extends BaseHandler {
	/**
	 * When true, the tracker is cleared after the list has been serialized, so this page still
	 * shows the records being removed; it is cleared even when sample data was shown instead.
	 */
	public boolean clear;
	/**
	 * Number of random sample records to generate; zero or below shows the tracked records.
	 */
	public int test;
	
	@Override
	public final Object provide(AbstractHttpSession v) {
		// Sorted in place below before serialization.
		ArrayList<ErrorRecord> list = ErrorTracker.getErrorRecords();
		// test > 0 replaces the recorded errors with randomly generated sample records
		if(test>0) {
			list = new ArrayList<ErrorRecord>();
			// Fixed first record with a fifteen-line message, which exercises the textarea height
			// fitting in the page.
			list.add(new ErrorRecord("ZZZzzz","bbb","aaa\nbbb\nccc\nddd\neee"+"\naaa\nbbb\nccc\nddd\neee"+"\naaa\nbbb\nccc\nddd\neee"));
			
			// Adds test random records after the fixed one, so test = 20 yields 21 rows.
			for (int i = 0; i < test; i++) {
				ErrorRecord w;
				// nextInt(300) gives 0 to 299. Values 1 to 11 pick fixed class and title pairs so
				// repeated groups appear, and the other 289 values, including 0, build a record
				// from three random strings of 5 + nextInt(5), that is 5 to 9, characters. Cases
				// 3, 6 and 11 keep a fixed pair but randomize the message, so they join an
				// existing title group.
				switch(ThreadLocalRandom.current().nextInt(300)) {
				case 1:w = new ErrorRecord("AAA","bbb","ddd");break;
				case 2:w = new ErrorRecord("AAA","ccc","eee");break;
				case 3:w = new ErrorRecord("AAA","ccc",SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)));break;
				case 4:w = new ErrorRecord("BBB","xxx","asdfd");break;
				case 5:w = new ErrorRecord("BBB","yyy","cxvcxvc");break;
				case 6:w = new ErrorRecord("BBB","zzz",SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)));break;
				case 7:w = new ErrorRecord("DDD","BBB","xxx");break;
				case 8:w = new ErrorRecord("DDD","XXX","ttt");break;
				case 9:w = new ErrorRecord("DDD","CCC","aaa");break;
				case 10:w = new ErrorRecord("DDD","BBB","kkk");break;
				case 11:w = new ErrorRecord("DDD","BBB",SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)));break;
				default:w = new ErrorRecord(SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)),SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)),SysUtil.randomAlphanumeric(5+ThreadLocalRandom.current().nextInt(5)));break;
				}
				// lastTimeError reaches back from now by up to Integer.MAX_VALUE milliseconds,
				// about 24.8 days, and countError ranges from 1 to 100.
				w.lastTimeError=System.currentTimeMillis()-ThreadLocalRandom.current().nextInt(Integer.MAX_VALUE);
				w.countError=1+ThreadLocalRandom.current().nextInt(100);
				
				list.add(w);
				
			}
		}
		
		// Orders records by lastTimeError descending using comparisons, not a subtraction cast to
		// int, which could flip sign for large long differences. For times 1000 and 2000, the
		// record at 2000 comes first. The browser keeps this order when it builds title groups,
		// since each title is added where it is first seen.
		list.sort((Comparator<ErrorRecord>) (w1, w2) -> {
			if(w2.lastTimeError==w1.lastTimeError)return 0;
			return w2.lastTimeError>w1.lastTimeError?1:-1;
		});
		 
		// The script reads className, title, message, countError and lastTimeError from each
		// serialized record, so ErrorRecord's field names must stay in step with it. Gson's
		// default HTML escaping writes characters such as < and > as Unicode escapes, so a message
		// holding a closing script tag does not end the script block early.
		String s = new Gson().toJson(list);
		
		if(clear)
			ErrorTracker.clear(); 		
		
		// Class groups are ordered by their newest lastTimeError, descending. Within a class,
		// title groups follow Object.keys order, which is first-seen order except that
		// integer-like titles such as 42 come first, ascending; rows inside a title are newest
		// first. Titles are merged before classes because mergeTitles finds the title at cells[1],
		// and removing class cells at index 0 first would shift it. Three adjacent AAA/ccc rows
		// get one title cell with rowSpan 3. Textarea heights are fitted after each insert, then
		// refitted after the merges. Times show as local YYYY-MM-DD HH:mm.
		return "" +
				"<!DOCTYPE html>\n" +
				"<html lang=\"vi\">\n" +
				"    <head>\n" +
				"        <meta charset=\"utf-8\" />\n" +
				"        <title>Danh Sách Log Lỗi Hệ Thống (Dữ Liệu Mẫu JavaScript)</title>\n" +
				"        <style>\n" +
				"            body { font-family: sans-serif; }\n" +
				"            h2 { text-align: center; margin-top: 10px; }\n" +
				"            table { width: 100%; border-collapse: collapse; margin-top: 20px; }\n" +
				"            th, td { border: 1px solid #ddd; padding: 8px; text-align: left; }\n" +
				"            /* default: vertically center cell content; keep message cells top-aligned */\n" +
				"            th, td { vertical-align: middle; }\n" +
				"            th { background-color: #f2f2f2; text-align: center; position: sticky; top: 0; z-index: 2; }\n" +
				"            thead { position: sticky; top: 0; z-index: 2; }\n" +
				"            .time-col, .center-col { text-align: center; }\n" +
				"            .time-col { white-space: nowrap; }\n" +
				"            #controls { display:flex; gap:12px; justify-content:center; align-items:center; margin-bottom:8px }\n" +
				"            /* highlight row on hover */\n" +
				"            #errorTable tbody tr:hover { background: #fbfbcc; }\n" +
				"            /* textarea in message cell: make it occupy the whole cell */\n" +
				"            #errorTable tbody td.msg-cell { padding: 0; vertical-align: top; }\n" +
				"            #errorTable tbody td.msg-cell textarea.msg { display: block; width: 100%; border: none; resize: none; background: transparent; font: inherit; box-sizing: border-box; white-space: pre-wrap; word-break: break-word; min-height: 1em; padding: 2px; line-height: 1; overflow: hidden; }\n" +
				"            /* optionally remove blue outline on focus (still accessible) */\n" +
				"            #errorTable tbody td.msg-cell textarea.msg:focus { outline: 2px solid rgba(0,120,215,0.25); }\n" +
				"            /* group header styling */\n" +
				"            #errorTable tbody tr.group-header td { background: #f7f7f7; font-weight: 600; padding: 8px; }\n" +
				"        </style>\n" +
				"    </head>\n" +
				"    <body>\n" +
				"        <h2>BGError</h2>\n" +
				"\n" +
				"        <table id=\"errorTable\">\n" +
				"            <thead>\n" +
				"                <tr>\n" +
				"                    <th style=\"width:18%\">Tên Class</th>\n" +
				"                    <th style=\"width:20%\">Title</th>\n" +
				"                    <th>Nội dung lỗi</th>\n" +
				"                    <th class=\"center-col\" style=\"width:5%\">Số lỗi</th>\n" +
				"                    <th class=\"time-col\" style=\"width:5%\">Thời gian</th>\n" +
				"                </tr>\n" +
				"            </thead>\n" +
				"            <tbody></tbody>\n" +
				"        </table>\n" +
				"\n" +
				"        <script>\n" +
				"            (function(){\n" +
				"                // errorList: kept on one line as requested\n" +
				"                const errorList = "+s+";\n" +
				"\n" +
				"                // Group by className, compute max lastTimeError per class, then sort classes by that max (desc)\n" +
				"                const classMap = Object.create(null);\n" +
				"                errorList.forEach(e => {\n" +
				"                    if (!classMap[e.className]) {\n" +
				"                        classMap[e.className] = { className: e.className, titleMap: Object.create(null), totalRows: 0, maxTime: e.lastTimeError };\n" +
				"                    }\n" +
				"                    const cls = classMap[e.className];\n" +
				"                    cls.totalRows++;\n" +
				"                    if (e.lastTimeError > cls.maxTime) cls.maxTime = e.lastTimeError;\n" +
				"                    if (!cls.titleMap[e.title]) cls.titleMap[e.title] = { title: e.title, rows: [] };\n" +
				"                    cls.titleMap[e.title].rows.push(e);\n" +
				"                });\n" +
				"\n" +
				"                // Convert to groups array and sort classes by maxTime desc\n" +
				"                const groups = Object.keys(classMap).map(k => {\n" +
				"                    const c = classMap[k];\n" +
				"                    const titleGroups = Object.keys(c.titleMap).map(tk => {\n" +
				"                        const tg = c.titleMap[tk];\n" +
				"                        tg.rows.sort((a,b) => b.lastTimeError - a.lastTimeError);\n" +
				"                        return tg;\n" +
				"                    });\n" +
				"                    return { className: c.className, titleGroups, totalRows: c.totalRows, maxTime: c.maxTime };\n" +
				"                });\n" +
				"                groups.sort((a,b) => b.maxTime - a.maxTime);\n" +
				"\n" +
				"                const tbody = document.querySelector('#errorTable tbody');\n" +
				"                tbody.innerHTML = '';\n" +
				"\n" +
				"                // Render rows with textarea for messages\n" +
				"                groups.forEach(g => {\n" +
				"                    g.titleGroups.forEach(tg => {\n" +
				"                        tg.rows.forEach(r => {\n" +
				"                            const tr = document.createElement('tr');\n" +
				"                            tr.dataset.classname = g.className; tr.dataset.title = tg.title;\n" +
				"\n" +
				"                            const tdC = document.createElement('td'); tdC.textContent = g.className; tr.appendChild(tdC);\n" +
				"                            const tdT = document.createElement('td'); tdT.textContent = tg.title; tr.appendChild(tdT);\n" +
				"\n" +
				"                            const tdM = document.createElement('td'); tdM.className = 'msg-cell';\n" +
				"                            const ta = document.createElement('textarea');\n" +
				"                            ta.className = 'msg'; ta.readOnly = true; ta.value = r.message;\n" +
				"                            ta.style.height = 'auto';\n" +
				"                            tdM.appendChild(ta);\n" +
				"                            tr.appendChild(tdM);\n" +
				"\n" +
				"                            const tdCount = document.createElement('td'); tdCount.textContent = r.countError; tdCount.classList.add('center-col'); tr.appendChild(tdCount);\n" +
				"                            const d = new Date(r.lastTimeError); const pad=n=>n.toString().padStart(2,'0');\n" +
				"                            const tdTime = document.createElement('td'); tdTime.textContent = `${d.getFullYear()}-${pad(d.getMonth()+1)}-${pad(d.getDate())} ${pad(d.getHours())}:${pad(d.getMinutes())}`; tdTime.classList.add('time-col'); tr.appendChild(tdTime);\n" +
				"\n" +
				"                            tbody.appendChild(tr);\n" +
				"                            // resize textarea after inserted (tight fit)\n" +
				"                            ta.style.height = ta.scrollHeight + 'px';\n" +
				"                        });\n" +
				"                    });\n" +
				"                });\n" +
				"\n" +
				"                // Merge title cells within the same class\n" +
				"                (function mergeTitles(){\n" +
				"                    const rows = Array.from(tbody.rows);\n" +
				"                    let i = 0;\n" +
				"                    while(i < rows.length){\n" +
				"                        const baseClass = rows[i].dataset.classname;\n" +
				"                        const baseTitle = rows[i].dataset.title;\n" +
				"                        let j = i+1; while(j < rows.length && rows[j].dataset.classname === baseClass && rows[j].dataset.title === baseTitle) j++;\n" +
				"                        const span = j - i;\n" +
				"                        if(span > 1){\n" +
				"                            const firstTitleCell = rows[i].cells[1]; if(firstTitleCell) firstTitleCell.rowSpan = span;\n" +
				"                            for(let k=i+1;k<j;k++){ const cell = rows[k].cells[1]; if(cell) cell.parentNode.removeChild(cell); }\n" +
				"                        }\n" +
				"                        i = j;\n" +
				"                    }\n" +
				"                })();\n" +
				"\n" +
				"                // Merge class cells (column index 0)\n" +
				"                (function mergeClasses(){\n" +
				"                    const rows = Array.from(tbody.rows);\n" +
				"                    let i = 0;\n" +
				"                    while(i < rows.length){\n" +
				"                        const baseClass = rows[i].dataset.classname;\n" +
				"                        let j = i+1; while(j < rows.length && rows[j].dataset.classname === baseClass) j++;\n" +
				"                        const span = j - i;\n" +
				"                        if(span > 1){\n" +
				"                            const firstClassCell = rows[i].cells[0]; if(firstClassCell) firstClassCell.rowSpan = span;\n" +
				"                            for(let k=i+1;k<j;k++){ const cell = rows[k].cells[0]; if(cell) cell.parentNode.removeChild(cell); }\n" +
				"                        }\n" +
				"                        i = j;\n" +
				"                    }\n" +
				"                })();\n" +
				"\n" +
				"                        // Recompute textarea heights after merges (fix rows that became smaller)\n" +
				"                        (function recomputeTextareas(){\n" +
				"                            const tas = Array.from(document.querySelectorAll('#errorTable tbody td.msg-cell textarea.msg'));\n" +
				"                            tas.forEach(ta => {\n" +
				"                                    ta.style.height = 'auto';\n" +
				"                                    ta.style.height = ta.scrollHeight + 'px';\n" +
				"                                });\n" +
				"                        })();\n" +
				"\n" +
				"            })();\n" +
				"        </script>\n" +
				"\n" +
				"    </body>\n" +
				"</html>" +
				"";
	}
	
}
