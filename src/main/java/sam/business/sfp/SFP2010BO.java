/*
 * Builds one JasperReports print of contract-termination reports by filling each template whose
 * flag is set and appending its pages to the first report filled, always in the order R1, R11, R2,
 * R3, R4, R5, R6, R8, R9, R10. Each section reads rows through the DAO fields into a MultiMap,
 * adds computed columns, and fills its template with the shared parametros map. The fb20 rows with
 * derived salary columns feed both R1 and R11. R8 stores a net total per worker that R9 and R10
 * read, so those totals exist only when R8 runs in the same call. The result is null when no flag
 * is set.
 */
package sam.business.sfp;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import net.sf.jasperreports.engine.JRPrintPage;
import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab92DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb05DAO;
import sam.dao.sfp.Fb201DAO;
import sam.dao.sfp.Fb20DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/*
 * SFP2010
 * 
 * <p>
 * RELATÓRIOS DE RESCISÃO DE CONTRATO
 * </p>
 */

public class SFP2010BO extends ProcessoMultitec {

	/**
	 * DAOs come from the shared RootDAO factory once per instance, and every query in
	 * getDadosRescisao goes through these fields.
	 */
	private Fb20DAO fb20dao = RootDAO.factory.getFb20DAO();

	private Fb201DAO fb201dao = RootDAO.factory.getFb201DAO();

	/**
	 * Supplies the worker rows that R2, R3, R4, R5 and R6 fill their templates from.
	 */
	private Ab83DAO workerDao = RootDAO.factory.getAb83DAO();

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

	private Fb05DAO fb05dao = RootDAO.factory.getFb05DAO();

	private Ab92DAO ab92dao = RootDAO.factory.getAb92DAO();

	public JasperPrint getDadosRescisao(ParametrosWhere whereTrab, Set<Integer> ids,
			ParametrosWhere whereCC, int tipo, String codRend, String codDed, String codMesAnt,
			boolean gerarR8, boolean gerarR9, boolean gerarR10, boolean gerarR1, boolean gerarR11,
			boolean gerarR2, Date dataA, boolean gerarR3, Date dataB, boolean gerarR4, Date dataC,
			boolean gerarR5, Date dataRescisao, boolean gerarR6, Date dataD,
			boolean incluirZerados, Map<String, Object> parametros)
			throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório de rescisão.");
		// The query is filtered by the worker and cost-center conditions, the id set and tipo; its
		// rows become the master data for both R1 and R11.
		Query fb20sByTrabalhadorAndCC = this.fb20dao
				.getFb20sByTrabalhadorAndCC(whereTrab, whereCC, ids, tipo);
		MultiMap fb20s = new MultiMap(fb20sByTrabalhadorAndCC.getListResultSet());
		// R1
		fb20s.addColuns("salarioMes, salarioDia, salarioHora");
		// Adds three derived salary columns to every row. With ab83saltipo 1 the stored salary is
		// monthly: 3000 with 44 hours gives 100 a day (3000 / 30) and 13.64 an hour (3000 / 220,
		// rounded to 2). Any other type treats it as hourly: 15 with 44 hours gives a month of
		// 3300.00 (15 * 44 * 5) and a day of 110 (15 * 44 / 6).
		for (int row = 0; row < fb20s.size(); row++) {
			Decimal salario = fb20s.getValorDecimal(row, "ab83salvlr");
			int horas = fb20s.getValorInteger(row, "ab83hs");
			// TIPO DE SALARIO: 1=MENSAL 0=HORA
			Decimal salMes = new Decimal(0);
			Decimal salDia = new Decimal(0);
			Decimal salHora = new Decimal(0);
			// The Integer is unboxed for the comparison, so a null ab83saltipo throws
			// NullPointerException.
			if (fb20s.getValorInteger(row, "ab83saltipo") == 1) {
				salMes = salario;
				salDia = salario.divide(30.0);
				salHora = salario.divide(new Decimal(horas).multiply(5.0), Scale.ROUND_2);
			} else {
				salMes = salario.multiply(horas).multiply(5.0).round(2);
				salDia = salario.multiply(horas).divide(6.0);
				salHora = salario;
			}
			fb20s.setValueAt(salMes, row, "salarioMes");
			fb20s.setValueAt(salDia, row, "salarioDia");
			fb20s.setValueAt(salHora, row, "salarioHora");
		}
		// Stays null until the first report is filled; each later report is appended to it.
		JasperPrint print = null;
		JasperReport report = ReportUtils.getReport("SFP2010R1.jasper");
		if (gerarR1) {
			// Each of the four fb201 sets (tipo 0 to 3) becomes a named sub dataset joined on
			// fb20id of the master to fb201rescisao of the detail, and the names must match those
			// the template declares.
			MultiMapDataSet ds = new MultiMapDataSet(fb20s);
			// TIPO '0'
			MultiMap fb201Tipo0 = this.fb201dao.findFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 0);
			ds.addSubDataSet(new MultiMapDataSet(fb201Tipo0), "sfp2010r1s1DS", "fb20id", "fb201rescisao");
			// TIPO '1'
			MultiMap fb201Tipo1 = this.fb201dao.findFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 1);
			ds.addSubDataSet(new MultiMapDataSet(fb201Tipo1), "sfp2010r1s2DS", "fb20id", "fb201rescisao");
			// TIPO '2'
			MultiMap fb201Tipo2 = this.fb201dao.findFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 2);
			ds.addSubDataSet(new MultiMapDataSet(fb201Tipo2), "sfp2010r1s3DS", "fb20id", "fb201rescisao");
			// TIPO '3'
			MultiMap fb201Tipo3 = this.fb201dao.findFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 3);
			ds.addSubDataSet(new MultiMapDataSet(fb201Tipo3), "sfp2010r1s4DS", "fb20id", "fb201rescisao");
			print = JasperFillManager.fillReport(report, parametros, new MultitecDataSource(ds, getControleThread()));
		}
		// R11 - DETALHAMENTO DAS RESCISOES
		if (gerarR11) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R11.jasper");
			// Each detail row gets a "detalhe" text built from the worker's fb011 entries for that
			// event. The period comes from the row's own dates, which differ by tipo:
			// fb20salpi/fb20salpf for 0, fb20fvpai/fb20fvpaf for 1, fb20fppai/fb20fppaf for 2 and
			// fb20decpi/fb20decpf for 3.
			ListResultSet rs1 = this.fb201dao.findDadosFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 0);
			MultiMap sub1 = new MultiMap(rs1);
			sub1.addColuns("unidade, detalhe, formula");
			for (int row = 0; row < sub1.size(); row++) {
				sub1.setValueAt(this.comporDetalhamentoDoEvento(sub1.getValorLong(row, "ab83id"), sub1.getValorLong(row, "ab93id"), sub1.getValorInteger(row, "ab93unid"), sub1.getValorDate(row, "fb20salpi"), sub1.getValorDate(row, "fb20salpf")), row, "detalhe");
				// A non-null, non-zero ab93unid marks the event as measured in hours;
				// comporDetalhamentoDoEvento applies the same test to choose the ref or the valor
				// column.
				sub1.setValueAt(((sub1.getValorInteger(row, "ab93unid") != null)		&& (sub1.getValorInteger(row, "ab93unid").intValue() != 0) ? "Horas"		: "Valor"), row, "unidade");
			}
			ListResultSet rs2 = this.fb201dao.findDadosFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 1);
			MultiMap sub2 = new MultiMap(rs2);
			sub2.addColuns("unidade, detalhe, formula");
			for (int row = 0; row < sub2.size(); row++) {
				sub2.setValueAt(this.comporDetalhamentoDoEvento(sub2.getValorLong(row, "ab83id"), sub2.getValorLong(row, "ab93id"), sub2.getValorInteger(row, "ab93unid"), sub2.getValorDate(row, "fb20fvpai"), sub2.getValorDate(row, "fb20fvpaf")), row, "detalhe");
				sub2.setValueAt(((sub2.getValorInteger(row, "ab93unid") != null)	&& (sub2.getValorInteger(row, "ab93unid").intValue() != 0) ? "Horas"	: "Valor"), row, "unidade");
			}
			ListResultSet rs3 = this.fb201dao.findDadosFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 2);
			MultiMap sub3 = new MultiMap(rs3);
			sub3.addColuns("unidade, detalhe, formula");
			for (int row = 0; row < sub3.size(); row++) {
				sub3.setValueAt(this.comporDetalhamentoDoEvento(sub3.getValorLong(row, "ab83id"), sub3.getValorLong(row, "ab93id"), sub3.getValorInteger(row, "ab93unid"), sub3.getValorDate(row, "fb20fppai"), sub3.getValorDate(row, "fb20fppaf")), row, "detalhe");
				sub3.setValueAt(((sub3.getValorInteger(row, "ab93unid") != null)	&& (sub3.getValorInteger(row, "ab93unid").intValue() != 0) ? "Horas"	: "Valor"), row, "unidade");
			}
			ListResultSet rs4 = this.fb201dao.findDadosFb201sByWhereTrabAndWhereCCAndTipoTrabAndTipoMR(whereTrab, whereCC, ids, 3);
			MultiMap sub4 = new MultiMap(rs4);
			sub4.addColuns("unidade, detalhe, formula");
			for (int row = 0; row < sub4.size(); row++) {
				sub4.setValueAt(this.comporDetalhamentoDoEvento(sub4.getValorLong(row, "ab83id"), sub4.getValorLong(row, "ab93id"), sub4.getValorInteger(row, "ab93unid"), sub4.getValorDate(row, "fb20decpi"), sub4.getValorDate(row, "fb20decpf")), row, "detalhe");
				sub4.setValueAt(((sub4.getValorInteger(row, "ab93unid") != null)	&& (sub4.getValorInteger(row, "ab93unid").intValue() != 0) ? "Horas"	: "Valor"), row, "unidade");
			}
			MultiMapDataSet dsR11 = new MultiMapDataSet(fb20s);
			dsR11.addSubDataSet(new MultiMapDataSet(sub1), "sfp2010r11s1DS", "fb20id", "fb201rescisao");
			dsR11.addSubDataSet(new MultiMapDataSet(sub2), "sfp2010r11s2DS", "fb20id", "fb201rescisao");
			dsR11.addSubDataSet(new MultiMapDataSet(sub3), "sfp2010r11s3DS", "fb20id", "fb201rescisao");
			dsR11.addSubDataSet(new MultiMapDataSet(sub4), "sfp2010r11s4DS", "fb20id", "fb201rescisao");
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(dsR11, getControleThread()));
			// The first report filled becomes the base print, and later reports only contribute
			// their pages, so the output is a single document with sections in code order.
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R2
		if (gerarR2) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R2.jasper");
			// R2, R3, R4 and R6 all fill from the same worker query with no added columns, so they
			// differ only in their templates.
			MultiMap trabs = this.workerDao.findAb83sByCCAndTipo(whereTrab, whereCC, ids);
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R3
		if (gerarR3) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R3.jasper");
			MultiMap trabs = this.workerDao.findAb83sByCCAndTipo(whereTrab, whereCC, ids);
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R4
		if (gerarR4) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R4.jasper");
			MultiMap trabs = this.workerDao.findAb83sByCCAndTipo(whereTrab, whereCC, ids);
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R5 - AVISO PRÉVIO
		if (gerarR5) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R5.jasper");
			MultiMap trabs = this.workerDao.findAb83sByCCAndTipo(whereTrab, whereCC, ids);
			// Notice days start at 30 and grow by 3 for each full year between admission and the
			// single dataRescisao shared by all rows. The loop advances the admission date one
			// year while dateDif still reports at least 365 days. Four years and five months of
			// service give 42 days; twenty-one full years would give 93, capped to 90.
			trabs.addColuns("diasAvPrevInd");
			for (int row = 0; row < trabs.size(); row++) {
				// 30 dias mais 3 por ano completo de serviço, no máximo 90
				int dias = 30;
				Calendar admissao = new GregorianCalendar();
				admissao.setTime(trabs.getValorDate(row, "ab83dtadmis"));
				Calendar dataRes = new GregorianCalendar();
				dataRes.setTime(dataRescisao);
				while (MetodosDiversos.dateDif(admissao, dataRes, MetodosDiversos.TipoData.DIAS) >= 365) {
					dias += 3;
					admissao.add(Calendar.YEAR, 1);
				}
				if (dias > 90)
					dias = 90;
				trabs.setValueAt(dias, row, "diasAvPrevInd");
			}
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R6
		if (gerarR6) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R6.jasper");
			MultiMap trabs = this.workerDao.findAb83sByCCAndTipo(whereTrab, whereCC, ids);
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}

		// Maps each R8 worker id (fb20trab) to its net total, rendimentos plus deductions; R9 and
		// R10 look totals up here by ab83id.
		Map totaisLiquidos = new HashMap();
		// R8
		if (gerarR8) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R8.jasper");
			// R8 adds per-worker totals. rendCAE and dedCAE gather the lines of every worker in
			// one table each, tagged with the worker id so the template can join them.
			MultiMap trabs = this.fb20dao.findDadosFb20sByContratoTrabalho(whereTrab, whereCC, ids, tipo);
			trabs.addColuns("totalRend, totalDed, totalLiquido, tomadora, remMesAnt");
			ListResultSet caesRend = this.ab92dao.findCAEsByRescisao(codRend);
			ListResultSet caesDed = this.ab92dao.findCAEsByRescisao(codDed);
			MultiMap rendCAE = new MultiMap("cae, valor, ab83id");
			MultiMap dedCAE = new MultiMap("cae, valor, ab83id");
			for (int row = 0; row < trabs.size(); row++) {
				// Cancellation is checked at every loop level, because each CAE costs one fb011
				// query per worker.
				if (super.isCancelado())
					throw new ThreadCanceladaException();
				// "tomadora" is looked up from fb05 by the row's cost-center id ab20id.
				trabs.setValueAt(this.fb05dao.findFb05InscricaoByIdCCusto(trabs.getValorLong(row, "ab20id")), row, "tomadora");
				Long trab = trabs.getValorLong(row, "fb20trab");
				Date dtRes = trabs.getValorDate(row, "fb20dtres");
				Decimal totalRend = new Decimal(0);
				Decimal totalDed = new Decimal(0);
				// For each rendimento CAE, the worker's fb011 entries at the termination date are
				// summed with a sign taken from ab931cv: 0 adds, anything else subtracts. Entries
				// of 100 (cv 0) and 30 (cv 1) give 70.
				for (int j = 0; j < caesRend.size(); j++) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					Decimal somaRef = new Decimal(0);
					Decimal somaValor = new Decimal(0);
					ListResultSet lanc = this.fb011dao.findDadosFb011sCAEByRescisao(trab, dtRes, caesRend.getString(j, "ab92codigo"));
					if ((lanc != null) && (lanc.size() > 0)) {
						for (int k = 0; k < lanc.size(); k++) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							int cv = lanc.getInteger(k, "ab931cv").intValue();
							somaRef = cv == 0	? somaRef.sum(lanc.getDecimal(k, "fb011ref"))							: somaRef.subtract(lanc.getDecimal(k, "fb011ref"));
							somaValor = cv == 0	? somaValor.sum(lanc.getDecimal(k, "fb011valor"))		: somaValor.subtract(lanc.getDecimal(k, "fb011valor"));
						}
					}
					// A "#" in the CAE name is replaced with the text of the summed reference, so
					// a name can show the quantity, such as a number of days.
					String nomeCae = caesRend.getString(j, "ab92nome").replaceAll("#", somaRef.toString());
					// Zero sums are listed only with incluirZerados. The line shows the absolute
					// value, but the total keeps the sign.
					if ((incluirZerados) || (somaValor.compareTo(new Decimal(0)) != 0)) {
						rendCAE.addRow(nomeCae, somaValor.abs(), trab);
						totalRend = totalRend.sum(somaValor);
					}
				}
				// Deductions use the same signed summing as rendimentos.
				for (int j = 0; j < caesDed.size(); j++) {
					if (super.isCancelado())
						throw new ThreadCanceladaException();
					Decimal somaRef = new Decimal(0);
					Decimal somaValor = new Decimal(0);
					ListResultSet lanc = this.fb011dao.findDadosFb011sCAEByRescisao(trab, dtRes, caesDed.getString(j, "ab92codigo"));
					if ((lanc != null) && (lanc.size() > 0)) {
						for (int k = 0; k < lanc.size(); k++) {
							if (super.isCancelado())
								throw new ThreadCanceladaException();
							int cv = lanc.getInteger(k, "ab931cv").intValue();
							somaRef = cv == 0	? somaRef.sum(lanc.getDecimal(k, "fb011ref"))	: somaRef.subtract(lanc.getDecimal(k, "fb011ref"));
							somaValor = cv == 0	? somaValor.sum(lanc.getDecimal(k, "fb011valor")): somaValor.subtract(lanc.getDecimal(k, "fb011valor"));
						}
					}
					String nomeCae = caesDed.getString(j, "ab92nome").replaceAll("#", somaRef.toString());
					if ((incluirZerados) || (somaValor.compareTo(new Decimal(0)) != 0)) {
						dedCAE.addRow(nomeCae, somaValor.abs(), trab);
						totalDed = totalDed.sum(somaValor);
					}
				}
				trabs.setValueAt(totalRend, row, "totalRend");
				trabs.setValueAt(totalDed, row, "totalDed");
				// The net is the plain sum of both totals, so deductions lower it only when their
				// signed sums come out negative.
				trabs.setValueAt(totalRend.sum(totalDed), row, "totalLiquido");
				totaisLiquidos.put(trab, totalRend.sum(totalDed));
				Decimal remMesAnt = new Decimal(0);
				// Previous-month pay is the signed sum of the worker's entries for the codMesAnt
				// CAEs in the month before the termination. Calendar months are 0-based, hence the
				// +1. A January termination rolls back to December of the previous year.
				if (codMesAnt != null) {
					Calendar calMes = new GregorianCalendar();
					calMes.setTime(dtRes);
					calMes.add(Calendar.MONTH, -1);
					ListResultSet caesMesAnt = this.ab92dao.findCAEsByRescisao(codMesAnt);
					if ((caesMesAnt != null) && (caesMesAnt.size() > 0)) {
						for (int j = 0; j < caesMesAnt.size(); j++) {
							ListResultSet lancMesAnt = this.fb011dao.findDadosFb011sByIdTrabalhadorAndIdCAEAndMesAndAno(trab, caesMesAnt.getLong(j, "ab92id"), Integer.valueOf(calMes.get(Calendar.MONTH) + 1), Integer.valueOf(calMes.get(Calendar.YEAR)));
							if ((lancMesAnt != null) && (lancMesAnt.size() > 0)) {
								for (int k = 0; k < lancMesAnt.size(); k++) {
									if (lancMesAnt.getInteger(k, "ab931cv").intValue() == 0) {
										remMesAnt = remMesAnt.sum(lancMesAnt.getDecimal(k, "fb011valor"));
									} else {
										remMesAnt = remMesAnt.subtract(lancMesAnt.getDecimal(k, "fb011valor"));
									}
								}
							}
						}
					}
				}
				// When no previous-month amount was found, or it nets to zero, pay falls back to
				// the salary. Here only ab83saltipo 0 uses the hourly formula (salary * hours * 5,
				// rounded to 2), and every other value takes ab83salvlr as is.
				if (remMesAnt.compareTo(new Decimal(0)) == 0) {
					if (trabs.getValorInteger(row, "ab83saltipo").intValue() == 0) {
						remMesAnt = trabs.getValorDecimal(row, "ab83salvlr").multiply(trabs.getValorInteger(row, "ab83hs").intValue()).multiply(5.0).round(2);
					} else {
						remMesAnt = trabs.getValorDecimal(row, "ab83salvlr");
					}
				}
				trabs.setValueAt(remMesAnt, row, "remMesAnt");
			}
			MultiMapDataSet dsTrabs = new MultiMapDataSet(trabs);
			// Both CAE tables join to the worker rows on ab83id, the same id stored from fb20trab
			// when their rows were added.
			dsTrabs.addSubDataSet(new MultiMapDataSet(rendCAE), "dsCAEsRend", "ab83id", "ab83id");
			dsTrabs.addSubDataSet(new MultiMapDataSet(dedCAE), "dsCAEsDed", "ab83id", "ab83id");
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(dsTrabs, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R9 - QUITAÇÃO DE RESCISÃO
		if (gerarR9) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R9.jasper");
			// R9 and R10 read the same query, and each row takes its totalLiquido from the R8 map.
			// When R8 did not run, or the worker was not in its rows, the value is null.
			MultiMap trabs = this.fb20dao.findDadosFb20sByTermoHomologacaoAndQuitacao(whereTrab, whereCC, ids, tipo);
			trabs.addColuns("totalLiquido");
			for (int row = 0; row < trabs.size(); row++) {
				trabs.setValueAt(totaisLiquidos.get(trabs.getValorLong(row, "ab83id")), row,"totalLiquido");
			}
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// R10
		if (gerarR10) {
			JasperReport relatorio = ReportUtils.getReport("SFP2010R10.jasper");
			MultiMap trabs = this.fb20dao.findDadosFb20sByTermoHomologacaoAndQuitacao(whereTrab, whereCC, ids, tipo);
			trabs.addColuns("totalLiquido");
			for (int row = 0; row < trabs.size(); row++) {
				trabs.setValueAt(totaisLiquidos.get(trabs.getValorLong(row, "ab83id")), row,"totalLiquido");
			}
			MultiMapDataSet ds = new MultiMapDataSet(trabs);
			JasperPrint parcial = JasperFillManager.fillReport(relatorio, parametros, new MultitecDataSource(ds, getControleThread()));
			if (print == null) {
				print = parcial;
			} else {
				for (JRPrintPage page : parcial.getPages()) {
					print.addPage(page);
				}
			}
		}
		// Null when no report flag was set.
		return print;
	}

	/**
	 * Returns one "mes/ano = amount; " segment per fb011 entry of the worker and event between
	 * dtIni and dtFim, or an empty string when there are none. The amount is the ref column when
	 * unid is non-zero and the valor column otherwise, rounded to 2. Refs of 8 and 12.5 for months
	 * 3 and 4 give "3/Y = 8.00; 4/Y = 12.50; " with a dot-separator locale.
	 */
	private String comporDetalhamentoDoEvento(Long idAb83, Long idAb93,
			Integer unid, Date dtIni, Date dtFim) {
		String texto = "";
		// Uses the default locale's number format, so the decimal separator follows the JVM
		// locale; grouping is off so thousands have no separators.
		NumberFormat formato = NumberFormat.getNumberInstance();
		formato.setMinimumFractionDigits(2);
		formato.setGroupingUsed(false);
		ListResultSet lancs = this.fb011dao.findDadosFb011sByIdAb83AndIdAb93AndPeriodo(idAb83, idAb93, dtIni, dtFim);
		if ((lancs != null) && (lancs.size() > 0)) {
			for (int i = 0; i < lancs.size(); i++) {
				texto = texto
						+ lancs.getInteger(i, "mes")
						+ "/"
						+ lancs.getInteger(i, "ano")
						+ " = "
						+ ((unid != null) && (unid.intValue() != 0)	? formato.format(lancs.getDecimal(i, "ref").round(2))		: formato.format(lancs.getDecimal(i, "valor").round(2)))
						+ "; ";
			}
		}
		return texto;
	}
}
