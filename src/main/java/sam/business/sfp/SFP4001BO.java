/*
 * Runs a collective payroll calculation. For each worker matched by the filters, it first deletes
 * any earlier result with the same calculation date and sheet type. It then gathers event items
 * from timesheet minutes, overtime divisions, access records, the hour bank, union bonuses,
 * earlier sheet events and an event group, runs each event's formula over one shared SFPVar,
 * prorates events across cost centres, and saves one Fb01 header with its Fb011 items.
 * calcularSalarios drives the flow inside one transaction, comporFb011 builds the items,
 * comporDivs spreads overtime over tiered events, executarFormula evaluates them and ratearEventos
 * splits them. excluirValores undoes one saved result, including the hour-bank payment mark.
 */
package sam.business.sfp;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import sam.business.cgs.Ab83BO;
import sam.business.kernel.FormulaBO;
import sam.dao.cgs.Ab20DAO;
import sam.dao.cgs.Ab831DAO;
import sam.dao.cgs.Ab83DAO;
import sam.dao.cgs.Ab861DAO;
import sam.dao.cgs.Ab881DAO;
import sam.dao.cgs.Ab90DAO;
import sam.dao.cgs.Ab93DAO;
import sam.dao.cgs.Ab961DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.sca.Fc10DAO;
import sam.dao.sca.Fc20DAO;
import sam.dao.sca.Fc501DAO;
import sam.dao.sfp.Fb011DAO;
import sam.dao.sfp.Fb01DAO;
import sam.dao.sfp.Fb02DAO;
import sam.dao.sfp.Fb03DAO;
import sam.dao.sfp.Fb10DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab20;
import cadastro.Ab83;
import cadastro.Ab86;
import cadastro.Ab861;
import cadastro.Ab881;
import cadastro.Ab90;
import cadastro.Ab93;
import cadastro.Ab961;
import sam.vo.sca.Fc20;
import sam.vo.sfp.Fb01;
import sam.vo.sfp.Fb011;
import sam.vo.sfp.SFPVar;

public class SFP4001BO extends ProcessoMultitec {

	/**
	 * Each DAO and the Ab83BO below come from the shared factories when this object is built, and
	 * are reused for every worker in a run.
	 */
	private Ab20DAO ab20dao = RootDAO.factory.getAb20DAO();

	private Ab83DAO ab83dao = RootDAO.factory.getAb83DAO();

	private Ab831DAO ab831dao = RootDAO.factory.getAb831DAO();

	private Ab861DAO ab861dao = RootDAO.factory.getAb861DAO();

	private Ab881DAO ab881dao = RootDAO.factory.getAb881DAO();

	private Ab90DAO ab90dao = RootDAO.factory.getAb90DAO();

	private Ab93DAO ab93dao = RootDAO.factory.getAb93DAO();

	private Ab961DAO ab961dao = RootDAO.factory.getAb961DAO();

	private Fb01DAO fb01dao = RootDAO.factory.getFb01DAO();

	private Fb011DAO fb011dao = RootDAO.factory.getFb011DAO();

	private Fb02DAO fb02dao = RootDAO.factory.getFb02DAO();

	private Fb03DAO fb03dao = RootDAO.factory.getFb03DAO();

	private Fc10DAO fc10dao = RootDAO.factory.getFc10DAO();

	private Fc20DAO fc20dao = RootDAO.factory.getFc20DAO();

	private Fc501DAO fc501dao = RootDAO.factory.getFc501DAO();

	private Fb10DAO fb10dao = RootDAO.factory.getFb10DAO();

	private Ab83BO ab83BO = ProcessoMultitec.factory.getAb83BO();

	/**
	 * Each source of items is read only when its flag is set, using its own date range. RO1 to
	 * RO15 pass unchanged into SFPVar. No match, or a repeated event/cost-centre pair, raises
	 * ValidacaoCadastroException. Cancelling raises ThreadCanceladaException, and everything done
	 * in the run is rolled back.
	 */
	@SuppressWarnings("unchecked")
	public void calcularSalarios(ParametrosWhere wApt, ParametrosWhere wAptConvenio, ParametrosWhere wAptAdicional, Set<Integer> trabSelecionados, boolean calculoDesoneracao,
			Date dtCalculo, Date dtPagamento, Date refr, int tipofolha, boolean bFb03, Date dtIni, Date dtFin, boolean bFc10, Date dtIniFc10, Date dtFinFc10, boolean bFc50, Date dtIniFc50,
			Date dtFinFc50, boolean bFc20, Date dtIniFc20, Date dtFinFc20, String evCredBH, String evDebBH, boolean bAb096, Ab86 ab086, String ab90codigo, Decimal RO1, Decimal RO2,
			Decimal RO3, Decimal RO4, Decimal RO5, Decimal RO6, Decimal RO7, Decimal RO8, Decimal RO9, Decimal RO10, Decimal RO11, Decimal RO12, Decimal RO13, Decimal RO14, Decimal RO15,
			String evBonus1, String refBonus1, String evBonus2, String refBonus2, Decimal vlrAdiantamento13, Decimal rg1, Decimal dp1, Decimal ch1) throws ThreadCanceladaException, Exception, ValidacaoException {

		Transaction transaction = null;

		try {
			super.setMensagem("Gravando valores."); //$NON-NLS-1$

			transaction = super.openTransaction();
			transaction.beginTransaction();

			List<Ab83> trabalhadores = null;
			Ab83 trabalhador = null;

			// The desoneration query takes the month and year of dtCalculo; Calendar months start
			// at 0, hence the +1.
			if (calculoDesoneracao) {
				//Somente para o calculo da desoneracao
				Calendar c = new GregorianCalendar();
				c.setTime(dtCalculo);

				trabalhadores = this.ab83dao.findAb83sByCalculoDesoneracao(wApt, wAptConvenio, wAptAdicional, trabSelecionados, c.get(Calendar.MONTH) + 1, c.get(Calendar.YEAR));
			} else {
				//Caso contrario, calcula normal
				trabalhadores = this.ab83dao.findAb83sByCalculoSalariosColetivo(wApt, wAptConvenio, wAptAdicional, trabSelecionados);
			}
			// An empty selection aborts before anything is written.
			if (trabalhadores == null || trabalhadores.size() == 0) {
				throw new ValidacaoCadastroException("Não foi encontrado nenhum trabalhador a partir do filtro selecionado."); //$NON-NLS-1$
			}

			Iterator<Ab83> iTrab = trabalhadores.iterator();

			while (iTrab.hasNext()) {
				// Cancellation is checked once per worker, so the worker in progress always
				// finishes its step before the run stops.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				trabalhador = iTrab.next();

				// The key is calculation date, worker and sheet type. excluirValores opens and
				// commits its own transaction, and also clears hour-bank payment dates.
				Fb01 fb01bd = fb01dao.findByUniqueKey(dtCalculo, trabalhador.getAb83id(), tipofolha);

				if (fb01bd != null) {
					excluirValores(fb01bd);
				}

				super.setMensagem("Calculando salário do trabalhador " + trabalhador.getAb83codigo() + " - " + trabalhador.getAb83nome() + ".");

				List<Fb011> fb011s = new ArrayList<Fb011>();
				ListResultSet rs = null;

				Ab20 ab20 = trabalhador.getAb20();
				// One shared zero is passed wherever base, ref or valor starts empty.
				Decimal ZERO = new Decimal(0);

				if (bFb03) {
					rs = fb03dao.findDadosFb03sByIdTrabalhadorAndPeriodoAndTipo(trabalhador.getAb83id(), dtIni, dtFin, tipofolha);

					if (rs != null && rs.size() > 0) {
						for (int i = 0; i < rs.size(); i++) {

							Ab93 ab93 = this.ab93dao.findByUniqueKeyFetch(rs.getString(i, "ab93codigo"));
							Ab20 ab20d = this.ab20dao.findByUniqueKey(rs.getString(i, "ab20codigo"));

							// The row's cost centre is used when it exists; otherwise the worker's
							// own cost centre is used.
							fb011s.add(comporFb011(ab93, (ab20d != null) ? ab20d : ab20, rs.getDecimal(i, "valor"), ZERO, ZERO));
						}
					}
				}

				if (bFc10) {
					// Minutes are summed per event/cost-centre key across the queries for types 0
					// to 19 and converted to hours. For example, 30 and 60 minutes under two types
					// give 90, which becomes a base of 1.5.
					MultiKeyMap mapFc10 = new MultiKeyMap("ab93codigo, ab20codigo, valor");
					for (int tipo = 0; tipo < 20; tipo++) {
						rs = fc10dao.findDadosFc10sByCalculoSalarios(trabalhador.getAb83id(), dtIniFc10, dtFinFc10, tipo);

						if (rs != null && rs.size() > 0) {
							for (int i = 0; i < rs.size(); i++) {
								String keyFc10 = rs.getString(i, "ab93codigo") + "/" + rs.getString(i, "ab20codigo");

								mapFc10.put(keyFc10, "ab93codigo", rs.getString(i, "ab93codigo"));
								mapFc10.put(keyFc10, "ab20codigo", rs.getString(i, "ab20codigo"));

								Integer valor = mapFc10.getValorInteger(keyFc10, "valor");
								if (valor == null) {
									valor = 0;
								}
								mapFc10.put(keyFc10, "valor", valor + rs.getInteger(i, "valor"));
							}
						}
					}

					// Copying the keys into a TreeSet makes the items come out in key order.
					TreeSet<Object> keysFc10 = new TreeSet<Object>();
					keysFc10.addAll(mapFc10.keySet());

					for (Object key : keysFc10) {
						fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(mapFc10.getValorString(key, "ab93codigo")), this.ab20dao.findByUniqueKey(mapFc10.getValorString(key, "ab20codigo")),
								new Decimal(mapFc10.getValorInteger(key, "valor")).divide(60.0), ZERO, ZERO));
					}

					// Horas Extras
					rs = fc10dao.findDadosFc10sByDivisaoHorasExtras(trabalhador.getAb83id(), dtIniFc10, dtFinFc10);
					if (rs != null && rs.size() > 0) {
						Map<String, Integer> mapEvesDiu = new HashMap<String, Integer>();
						Map<String, Integer> mapEvesNot = new HashMap<String, Integer>();
						MultiKeyMap mapFc10Divs = new MultiKeyMap("ab88id, fc10tdia, hExtrasDiu, hExtrasNot");

						for (int i = 0; i < rs.size(); i++) {
							// Rows whose division setup is not found are skipped.
							Ab881 ab88 = this.ab881dao.findByUniqueKey(rs.getLong(i, "ab88id"), rs.getLong(i, "fc10tdia"));
							if (ab88 != null) {
								int tpdiv = rs.getInteger(i, "ab88tdiv");
								// Type 0 distributes each row over the tiers on its own. Types 1
								// and others accumulate per ab88id/fc10tdia key and are
								// distributed only after all rows are summed.
								if (tpdiv == 0) {
									comporDivs(mapEvesDiu, ab88, rs.getInteger(i, "fc10hed"), rs.getInteger(i, "fc10hen"));
								} else if (tpdiv == 1) {

									//Horas Extras acumuladas por dia, diurnas e noturnas separadas
									String keyFc10 = rs.getLong(i, "ab88id") + "/" + rs.getLong(i, "fc10tdia");
									int hExtrasDiu = (mapFc10Divs.getValorInteger(keyFc10, "hExtrasDiu") != null) ? mapFc10Divs.getValorInteger(keyFc10, "hExtrasDiu") : 0;
									int hExtrasNot = (mapFc10Divs.getValorInteger(keyFc10, "hExtrasNot") != null) ? mapFc10Divs.getValorInteger(keyFc10, "hExtrasNot") : 0;
									hExtrasDiu += rs.getInteger(i, "fc10hed");
									hExtrasNot += rs.getInteger(i, "fc10hen");

									mapFc10Divs.put(keyFc10, rs.getLong(i, "ab88id"), rs.getLong(i, "fc10tdia"), hExtrasDiu, hExtrasNot);
								} else {

									//Horas Extras do dia todo
									String keyFc10 = rs.getLong(i, "ab88id") + "/" + rs.getLong(i, "fc10tdia");
									int hExtrasDiu = (mapFc10Divs.getValorInteger(keyFc10, "hExtrasDiu") != null) ? mapFc10Divs.getValorInteger(keyFc10, "hExtrasDiu") : 0;
									hExtrasDiu += rs.getInteger(i, "fc10hed") + rs.getInteger(i, "fc10hen");

									mapFc10Divs.put(keyFc10, rs.getLong(i, "ab88id"), rs.getLong(i, "fc10tdia"), hExtrasDiu, 0);
								}
							}
						}

						// Per-row results are emitted first, in event-code order, with the
						// worker's cost centre.
						TreeSet<Object> keysFc10Divs = new TreeSet<Object>();
						keysFc10Divs.addAll(mapEvesDiu.keySet());
						Iterator iO = keysFc10Divs.iterator();
						Object o = null;
						while (iO.hasNext()) {
							o = iO.next();
							fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(o.toString()), ab20, new Decimal(mapEvesDiu.get(o)).divide(60.0), ZERO, ZERO));
						}

						keysFc10Divs = new TreeSet<Object>();
						keysFc10Divs.addAll(mapFc10Divs.keySet());
						iO = keysFc10Divs.iterator();
						o = null;
						while (iO.hasNext()) {
							o = iO.next();
							// Applying tiers to the accumulated total changes the split. Take two
							// rows of 60 minutes and a first tier of 90. Per row, the first event
							// gets 120. Accumulated, it gets 90 and the next tier gets 30.
							Ab881 ab88 = this.ab881dao.findByUniqueKey(mapFc10Divs.getValorLong(o, "ab88id"), mapFc10Divs.getValorLong(o, "fc10tdia"));

							comporDivs(mapEvesNot, ab88, mapFc10Divs.getValorInteger(o, "hExtrasDiu"), mapFc10Divs.getValorInteger(o, "hExtrasNot"));
						}

						keysFc10Divs = new TreeSet<Object>();
						keysFc10Divs.addAll(mapEvesNot.keySet());
						iO = keysFc10Divs.iterator();
						o = null;
						while (iO.hasNext()) {
							o = iO.next();
							fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(o.toString()), ab20, new Decimal(mapEvesNot.get(o)).divide(60.0), ZERO, ZERO));
						}

					}

				}

				if (bFc50) {
					rs = this.fc501dao.findAcessosByCalculoSalariosFolha(trabalhador.getAb83id(), dtIniFc50, dtFinFc50);
					if (rs != null && rs.size() > 0) {

						// valor counts consecutive rows with the same event code, so the query
						// must return rows grouped by ab93codigo. For example, rows A, A, B give
						// ref 2 for A and ref 1 for B, each with the fc51valor of the last row in
						// its run.
						int valor = 0;
						for (int i = 0; i < rs.size(); i++) {
							valor++;

							if (i + 1 == rs.size() || !rs.getString(i, "ab93codigo").equals(rs.getString(i + 1, "ab93codigo"))) {
								fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(rs.getString(i, "ab93codigo")), ab20, rs.getDecimal(i, "fc51valor"), new Decimal(valor), ZERO));
								valor = 0;
							}

						}

					}

				}

				if (bFc20) {
					rs = this.fc20dao.findBancoHorasByCalculoSalarios(trabalhador.getAb83id(), dtIniFc20, dtFinFc20);

					// Without both the credit and debit events no item is produced, but the
					// records are still marked as paid below.
					if (rs != null && rs.size() > 0 && evCredBH != null && evDebBH != null) {

						int valor = 0;
						for (int i = 0; i < rs.size(); i++) {
							// Net minutes are positive minus negative hours over all records. For
							// example, 300 and 420 give -120, which selects the debit event with
							// base 2.0.
							valor = valor + (rs.getInteger(i, "fc20hp") - rs.getInteger(i, "fc20hn"));
						}

						Ab93 ab93BH = null;
						if (valor > 0) {
							ab93BH = this.ab93dao.findByUniqueKeyFetch(evCredBH);
						} else if (valor < 0) {
							ab93BH = this.ab93dao.findByUniqueKeyFetch(evDebBH);
						}

						if (ab93BH != null) {
							fb011s.add(comporFb011(ab93BH, ab20, new Decimal(Math.abs(valor)).divide(60.0), ZERO, ZERO));
						}

					}

					// Stamping dtCalculo as the payment date lets excluirValores find these same
					// records by that date and clear them.
					List<Fc20> lFc20 = this.fc20dao.findBancoHorasByAtualizarData(trabalhador.getAb83id(), dtIniFc20, dtFinFc20, null);
					for (Fc20 fc20 : lFc20) {
						fc20.setFc20dtpagto(dtCalculo);
						this.fc20dao.saveOrUpdate(fc20);
					}

				}

				// Bonus de sindicato
				if (bAb096) {
					// Union events come from the worker's union record, with the reference value
					// as base.
					List<Ab961> ab961s = this.ab961dao.findEveSindicatoByCalculoSalariosColetivo(trabalhador.getAb96ByAb83sindsindical().getAb96id());
					if (ab961s != null && ab961s.size() > 0) {
						Iterator<Ab961> iAb961 = ab961s.iterator();
						Ab961 ab961 = null;

						while (iAb961.hasNext()) {
							ab961 = iAb961.next();
							fb011s.add(comporFb011(ab961.getAb93(), ab20, ab961.getAb961vlrref(), ZERO, ZERO));
						}

					}
				}

				// Only sheet type 0 pulls these events. They enter with all-zero fields and
				// survive only if their formula sets a non-zero ref or valor.
				if (tipofolha == 0) {
					rs = this.fb02dao.findDadosFb02sByCalculoSalarios(trabalhador.getAb83id(), dtCalculo);
					if (rs != null && rs.size() > 0) {
						for (int i = 0; i < rs.size(); i++) {
							if (rs.getLong(i, "ab95everend") != null) {
								fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(rs.getString(i, "rendCodigo")), ab20, ZERO, ZERO, ZERO));
							}
							if (rs.getLong(i, "ab95evedesc") != null) {
								fb011s.add(comporFb011(this.ab93dao.findByUniqueKeyFetch(rs.getString(i, "descCodigo")), ab20, ZERO, ZERO, ZERO));
							}
						}
					}
				}

				// Every event of the chosen group is added with zero fields on the same terms.
				if (ab086 != null) {
					List<Ab861> ab861s = this.ab861dao.findAb861ByCalculoSalariosColetivo(ab086.getAb86codigo());
					Iterator<Ab861> iAB861 = ab861s.iterator();
					Ab861 ab861 = null;

					while (iAB861.hasNext()) {
						ab861 = iAB861.next();
						fb011s.add(comporFb011(ab861.getAb93(), ab20, ZERO, ZERO, ZERO));
					}

				}

				Decimal saldoDiasBase = null;
				Decimal horasAPagarBase = null;
				Decimal salario = null;

				// Type 1 treats the amount as monthly, e.g. 3000 with hs 44 gives an hourly base
				// of 3000/220 = 13.64. Otherwise the amount is hourly: 15 with hs 44 gives a
				// salary of 3300 and a day base of 15*44/6 = 110.
				if (trabalhador.getAb83saltipo().intValue() == 1) {

					salario = trabalhador.getAb83salvlr();
					saldoDiasBase = trabalhador.getAb83salvlr().divide(30.0);

					Decimal vHorasMes = new Decimal(trabalhador.getAb83hs().intValue()).multiply(5.0);
					horasAPagarBase = trabalhador.getAb83salvlr().divide(vHorasMes, Scale.ROUND_2);
				} else {
					salario = trabalhador.getAb83salvlr().multiply(trabalhador.getAb83hs().intValue()).multiply(5.0).round(2);
					saldoDiasBase = trabalhador.getAb83salvlr().multiply(trabalhador.getAb83hs().intValue()).divide(6.0);
					horasAPagarBase = trabalhador.getAb83salvlr();
				}

				int qtdeDepIRF = this.ab831dao.findAb831QtdeDependentesIR(trabalhador.getAb83id());
				int qtdeDepSalFam = this.ab831dao.findAb831QtdeDependentesSF(trabalhador.getAb83id());

				Ab90 ab90 = this.ab90dao.findByUniqueKey(ab90codigo);
				Decimal ab90vlrdep = (ab90 != null) ? ab90.getAb90vlrdep() : ZERO;

				// RO16 and RO17 read values already stored for the given bonus events and
				// references at this calculation date.
				Decimal RO16 = this.fb011dao.findFb011ValorByEveAndData(trabalhador.getAb83id(), evBonus1, refBonus1, dtCalculo);
				Decimal RO17 = this.fb011dao.findFb011ValorByEveAndData(trabalhador.getAb83id(), evBonus2, refBonus2, dtCalculo);

				// Periodo Aquisitivo de Ferias
				Calendar c = new GregorianCalendar();
				Date iniAquis;
				Date fimAquis;

				// The period starts the day after the last paid period, or at admission when none
				// was paid. It ends one year later minus one day, e.g. starting on the 10th it
				// ends on the 9th of the same month a year on.
				Date dtUltimoAquisPago = this.fb10dao.findFb10UltimoPerAquiByIdTrabalhador(trabalhador.getAb83id());
				if (dtUltimoAquisPago != null) {
					c.setTime(dtUltimoAquisPago);
					c.add(Calendar.DATE, 1);
					iniAquis = c.getTime();
				} else {
					iniAquis = trabalhador.getAb83dtadmis();
					c.setTime(iniAquis);
				}

				c.add(Calendar.YEAR, 1);
				c.add(Calendar.DATE, -1);

				fimAquis = c.getTime();

				// The constructor is positional, so the order of these arguments must match SFPVar
				// exactly.
				SFPVar sfpVar = new SFPVar(
						trabalhador,
						tipofolha,
						salario,
						saldoDiasBase,
						horasAPagarBase,
						dtCalculo,
						dtPagamento,
						qtdeDepIRF,
						qtdeDepSalFam,
						ab90vlrdep,
						RO1,
						RO2,
						RO3,
						RO4,
						RO5,
						RO6,
						RO7,
						RO8,
						RO9,
						RO10,
						RO11,
						RO12,
						RO13,
						RO14,
						RO15,
						RO16,
						RO17,
						refr,
						vlrAdiantamento13,
						rg1,
						dp1,
						ch1,
						ZERO,
						0,
						0,
						0,
						iniAquis,
						fimAquis,
						null,
						null,
						0,
						null,
						ZERO,
						ZERO,
						ZERO,
						ZERO,
						ZERO,
						ZERO,
						ZERO,
						ZERO,
						0,
						0,
						ZERO,
						ZERO,
						null,
						null,
						ZERO,
						0,
						0,
						0,
						0,
						null,
						null);

				// All items are registered before any formula runs, so each formula can consult
				// the whole set.
				for (Fb011 fb011 : fb011s) {
					sfpVar.addToFb011s(fb011);
				}

				executarFormula(fb011s, sfpVar);

				Iterator<Fb011> iFb011 = fb011s.iterator();
				Fb011 fb011 = null;
				while (iFb011.hasNext()) {
					fb011 = iFb011.next();
					// Items with zero ref and zero valor are dropped whatever their base.
					if (fb011.getFb011ref().compareTo(new Decimal(0)) == 0 && fb011.getFb011valor().compareTo(new Decimal(0)) == 0) {
						iFb011.remove();
					}
				}

				// A worker left with no items gets no new header, even though the earlier result
				// was already deleted and hour-bank records already marked.
				if (fb011s == null || fb011s.size() == 0) {
					continue;
				}

				// Prorating runs before the duplicate check, so split items are checked too.
				ratearEventos(fb011s);

				// Any event/cost-centre pair produced twice by the sources above, for example from
				// both overtime maps, aborts the whole run.
				Set<String> validaChaves = new HashSet<String>();
				String key = null;
				for (Fb011 fb0111 : fb011s) {
					key = fb0111.getAb93().getAb93codigo() + "/" + fb0111.getAb20().getAb20codigo();

					if (validaChaves.contains(key)) {
						throw new ValidacaoCadastroException("Existem eventos repetidos no cálculo do trabalhador "
								+ trabalhador.getAb83codigo() + " - " + trabalhador.getAb83nome()
								+ ". Evento: " + fb0111.getAb93().getAb93codigo()
								+ "/ Centro de custo: " + fb0111.getAb20().getAb20codigo()); //$NON-NLS-1$
					}

					validaChaves.add(key);
				}

				// The header stores a copy of the worker's registration data as it stands at
				// calculation time.
				Fb01 fb01 = new Fb01();

				fb01.setFb01dtcalc(dtCalculo);
				fb01.setFb01dtpgto(dtPagamento);
				fb01.setAb83(trabalhador);
				fb01.setFb01tipo(tipofolha);

				// Dependentes
				fb01.setFb01depir(qtdeDepIRF);
				fb01.setFb01depsf(qtdeDepSalFam);

				fb01.setFb01endereco(trabalhador.getAb83endereco());
				fb01.setFb01complem(trabalhador.getAb83complem());
				fb01.setFb01numero(trabalhador.getAb83numero());
				fb01.setFb01bairro(trabalhador.getAb83bairro());
				fb01.setAa601(trabalhador.getAa601ByAb83municipio());
				fb01.setAa66(trabalhador.getAa66ByAb83pais());
				fb01.setAa62(trabalhador.getAa62ByAb83cep());
				fb01.setFb01cp(trabalhador.getAb83cp());
				fb01.setAa46(trabalhador.getAa46());
				fb01.setAa47(trabalhador.getAa47());
				fb01.setFb01sit(this.ab83BO.obterSituacaoDoTrabalhador(trabalhador));
				fb01.setAb20(ab20);
				fb01.setFb01hs(trabalhador.getAb83hs());
				fb01.setAb98(trabalhador.getAb98());
				fb01.setFb01salvlr(trabalhador.getAb83salvlr());
				fb01.setFb01saltipo(trabalhador.getAb83saltipo());
				fb01.setFb01vt0(trabalhador.getAb83vt0());
				fb01.setFb01vt1(trabalhador.getAb83vt1());
				fb01.setFb01vt2(trabalhador.getAb83vt2());
				fb01.setFb01vt3(trabalhador.getAb83vt3());
				fb01.setFb01vt4(trabalhador.getAb83vt4());
				fb01.setFb01dvt(trabalhador.getAb83dvt());
				fb01.setFb01txconf(trabalhador.getAb83txconf());
				fb01.setAb96(trabalhador.getAb96ByAb83sindsindical());
				fb01.setFb01tsind(trabalhador.getAb83tsind());
				fb01.setFb01cs(trabalhador.getAb83cs());
				fb01.setAb97(trabalhador.getAb97());
				fb01.setFb01dttmpserv(trabalhador.getAb83dttmpserv());
				fb01.setFb01contribinss(trabalhador.getAb83contribinss());
				fb01.setAb19ByFb01vincemp(trabalhador.getAb19ByAb83vincemp());
				fb01.setAa44(trabalhador.getAa44());
				fb01.setAb19ByFb01oco(trabalhador.getAb19ByAb83oco());
				fb01.setFb01ut(trabalhador.getAb83ut());
				fb01.setAb19ByFb01tsrais(trabalhador.getAb19ByAb83tsrais());
				fb01.setAb19ByFb01admisrais(trabalhador.getAb19ByAb83admisrais());
				fb01.setFb01aprendiz(trabalhador.getAb83aprendiz());
				fb01.setFb01cipa(trabalhador.getAb83cipa());
				fb01.setFb01dtexmedico(trabalhador.getAb83dtexmedico());
				fb01.setFb01pat(trabalhador.getAb83pat());
				fb01.setFb01alvara(trabalhador.getAb83alvara());
				fb01.setFb01codigo(trabalhador.getAb83codigo());
				fb01.setFb01nome(trabalhador.getAb83nome());
				fb01.setFb01nasc(trabalhador.getAb83nasc());
				fb01.setFb01dtadmis(trabalhador.getAb83dtadmis());
				fb01.setFb01ctpsnum(trabalhador.getAb83ctpsnum());
				fb01.setFb01ctpsserie(trabalhador.getAb83ctpsserie());
				fb01.setFb01nit(trabalhador.getAb83nit());
				fb01.setFb10(null);
				// The centralising company is resolved from the name the header itself reports.
				fb01.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(fb01.getNomeEmpCentralizadora()));
				fb01.setFb01du(MetodosDiversos.getDataUsrUltimaAlteracao());
				fb01.setFb01nv(this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

				for (Fb011 fb0111 : fb011s) {
					fb01.addToFb011s(fb0111);
				}

				// The header is saved with all its items attached through addToFb011s.
				this.fb01dao.saveOrUpdate(fb01);

			}

			// The commit happens only after every worker is processed. Any exception rolls back
			// and is rethrown, and the session is always closed.
			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);

			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}

	/**
	 * Reverses one saved result in its own transaction, in this order: hour-bank payment dates are
	 * cleared, then items are deleted, then the header.
	 */
	public void excluirValores(Fb01 fb01) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			super.setMensagem("Excluindo valores."); //$NON-NLS-1$

			transaction = super.openTransaction();
			transaction.beginTransaction();

			// Null period bounds with the calculation date select the records stamped with that
			// payment date by calcularSalarios.
			List<Fc20> lFc20 = this.fc20dao.findBancoHorasByAtualizarData(fb01.getAb83().getAb83id(), null, null, fb01.getFb01dtcalc());
			for (Fc20 fc20 : lFc20) {
				fc20.setFc20dtpagto(null);
				this.fc20dao.saveOrUpdate(fc20);
			}

			Iterator<Fb011> ip = fb01.getFb011s().iterator();

			while (ip.hasNext()) {
				// Cancellation is checked before each item delete, so a cancel rolls back the
				// partial deletion.
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				this.fb011dao.delete(ip.next());
			}

			// The header goes last, after all of its items.
			this.fb01dao.delete(fb01);

			RootDAO.commit(transaction);
		} catch (Exception e) {
			RootDAO.rollback(transaction);

			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}

	}

	/**
	 * Every item built here has type 9. The arguments are base, ref and valor, in that order.
	 */
	private Fb011 comporFb011(Ab93 eve, Ab20 ccust, Decimal base, Decimal ref, Decimal valor) {
		Fb011 fb011 = new Fb011();

		fb011.setAb93(eve);
		fb011.setAb20(ccust);
		fb011.setFb011tipo(9);
		fb011.setFb011base(base);
		fb011.setFb011ref(ref);
		fb011.setFb011valor(valor);

		return fb011;
	}

	/**
	 * Fills up to five tiers of the division, for daytime (row 0) and then nighttime (row 1). Each
	 * tier takes the smaller of its hour limit and what remains. For example, 150 minutes over
	 * tiers of 120 and 60 add 120 to the first event and 30 to the second.
	 */
	private void comporDivs(Map<String, Integer> mapEves, Ab881 ab88, int horas1, int horas2) {
		int hDiu = horas1;
		int hNot = horas2;

		Ab93 eve = null;
		Integer hora = null;
		String key = null;
		Integer aux = null;

		//Horas Diurnas
		if (hDiu > 0) {
			for (int i = 0; i < 5; i++) {
				eve = ab88.getEventoDiv(0, i);
				hora = ab88.getHorasDiv(0, i);

				// A tier with no event is skipped without consuming minutes. Once the remainder is
				// zero or below, later tiers add nothing.
				if (eve != null && hDiu > 0) {
					key = eve.getAb93codigo();
					aux = mapEves.get(key);

					if (aux == null) {
						aux = 0;
					}

					mapEves.put(key, (hDiu >= hora) ? aux + hora : aux + hDiu);
					hDiu -= hora;
				}
			}
		}

		//Horas Noturnas
		if (hNot > 0) {
			for (int j = 0; j < 5; j++) {
				eve = ab88.getEventoDiv(1, j);
				hora = ab88.getHorasDiv(1, j);

				if (eve != null && hNot > 0) {
					key = eve.getAb93codigo();
					aux = mapEves.get(key);

					if (aux == null) {
						aux = 0;
					}

					mapEves.put(key, (hNot >= hora) ? aux + hora : aux + hNot);
					hNot -= hora;
				}
			}
		}
	}

	/**
	 * Runs formula kind 6 for each item whose event has a formula, passing the item and the shared
	 * SFPVar. Items without a formula are left as built.
	 */
	private void executarFormula(List<Fb011> fb011s, SFPVar sfpVar) throws Exception {
		try {
			Aa65 aa65 = this.getVariaveisDoSistema().getEmpresaAtiva();
			FormulaBO formulaBO = new FormulaBO();

			for (int i = 0; i < fb011s.size(); i++) {
				// The index tells the formula which item of the shared list is being evaluated.
				sfpVar.setIndex(i);
				if (fb011s.get(i).getAb93().getAb041() != null) {
					formulaBO.executaFormula(6, fb011s.get(i).getAb93().getAb041().getAb041nome(), aa65, sfpVar.getAb83(), fb011s.get(i).getAb93(), fb011s.get(i), sfpVar);
				}
			}

		} catch (Exception e) {
			// Any failure is rethrown wrapped, with the original as its cause.
			throw new Exception("Erro ao executar fórmula", e); //$NON-NLS-1$
		}

	}

	/**
	 * Totals the valor of base-marked events per cost centre. When a base event code appears more
	 * than once, each item marked for prorating is replaced by one item per cost centre, weighted
	 * by that centre's share.
	 */
	private void ratearEventos(List<Fb011> fb011s) {
		boolean baseRat = false;
		Decimal somaBaseRat = new Decimal(0);
		Map<String, Decimal> mapTot = new HashMap<String, Decimal>();
		Set<String> setCod = new HashSet<String>();

		for (Fb011 fb011 : fb011s) {
			Ab93 eve = fb011.getAb93();
			Ab20 ab20 = fb011.getAb20();

			if (eve.getAb93baserat().intValue() == 1) {
				Decimal valor = mapTot.get(ab20.getAb20codigo());

				if (valor == null) {
					valor = new Decimal(0);
				}

				mapTot.put(ab20.getAb20codigo(), valor.sum(fb011.getFb011valor()));
				// Prorating is triggered only by a repeated base event code. A single occurrence
				// leaves the list untouched.
				baseRat = (setCod.contains(eve.getAb93codigo())) ? true : baseRat;
				setCod.add(eve.getAb93codigo());

				somaBaseRat = somaBaseRat.sum(fb011.getFb011valor());
			}
		}

		if (baseRat) {
			Ab93 eve = null;
			List<Fb011> fb011sAux = new ArrayList<Fb011>();

			for (Fb011 fb011 : fb011s) {
				fb011sAux.add(fb011);
			}

			// The caller's list is rebuilt in place from a copy, so the caller sees the split
			// items without a return value.
			fb011s.clear();

			for (Fb011 fb011 : fb011sAux) {
				eve = fb011.getAb93();

				if (eve.getAb93rat().intValue() == 1) {
					Iterator<String> iMap = mapTot.keySet().iterator();
					String o = null;

					while (iMap.hasNext()) {
						o = iMap.next();

						// Shares are rounded to 4 places. For example, totals of 600 and 400 give
						// 0.6 and 0.4, so a valor of 100 becomes 60 and 40.
						Decimal perc = mapTot.get(o).divide(somaBaseRat, Scale.ROUND_4);

						if (perc.compareTo(new Decimal(0)) > 0) {
							Decimal baseAux = fb011.getFb011base();
							// Only positive fields are scaled; zero or negative fields are copied
							// whole into every split item.
							baseAux = (baseAux.compareTo(new Decimal(0)) > 0) ? baseAux.multiply(perc).round(2) : baseAux;

							Decimal refAux = fb011.getFb011ref();
							refAux = (refAux.compareTo(new Decimal(0)) > 0) ? refAux.multiply(perc).round(2) : refAux;

							Decimal valorAux = fb011.getFb011valor();
							valorAux = (valorAux.compareTo(new Decimal(0)) > 0) ? valorAux.multiply(perc).round(2) : valorAux;

							// A centre with a zero share gets no item, so the original item
							// disappears if every share is zero.
							fb011s.add(comporFb011(eve, this.ab20dao.findByUniqueKey(o.toString()), baseAux, refAux, valorAux));
						}

					}
				} else {
					fb011s.add(fb011);
				}
			}

		}

	}

}
