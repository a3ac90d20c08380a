/*
 * Builds the filled report of documents per entity, split into four optional parts whose rows come
 * from separate queries. First it gets the IDs of the entities that have matching documents. Then,
 * for each entity and each part that is switched on, it derives day counts and charges for every
 * document and stores the rows under a sort key, in mapA for parts A and B and in mapB for parts C
 * and D. Next it loads the entity rows, adds composed address columns, and turns both maps, in key
 * order, into sub-datasets linked by ab80codigo; a third sub-dataset holds treasury rows for the
 * collected da02lct values. The report is filled after its "entidade" group is set to start a new
 * page, and isCancelado is checked throughout so a cancel throws ThreadCanceladaException.
 */
package sam.business.scf;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.DataSetIterator;
import sam.kernel.relatorio.dataset.EditableDataSet;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.orm.Query;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

/**
 * Business Object da Tela de Documentos Atualizados.
 * @see ProcessoMultitec
 */
public class SCF2202BO extends ProcessoMultitec {

	/**
	 * Used for the search for entity IDs and for the four per-part document queries.
	 */
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	/**
	 * Used only to load the entity rows that become the master dataset.
	 */
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();

	/**
	 * Gera um JasperPrint para a tela SCF2202 - Documentos Atualizados(Realizados e a Realizar).
	 * @param whereEntidade ParametrosWhere filtro das entidades.
	 * @param whereDoc1 ParametrosWhere filtro dos documentos.
	 * @param whereDoc2 ParametrosWhere filtro dos documentos.
	 * @param incluiA boolean Indica para incluir Parte A - documentos em aberto.
	 * @param inicioA Date data inicial da parte A.
	 * @param fimA Date data final da parte A.
	 * @param incluiB boolean Indica para incluir Parte B - documentos baixados.
	 * @param usaPgto boolean Indica para usar a data de pagamento em vez da data de baixa.
	 * @param inicioB Date data inicial da parte B.
	 * @param fimB Date data final da parte B.
	 * @param incluiC boolean Indica para incluir Parte C - documentos em aberto.
	 * @param inicioC Date data inicial da parte C.
	 * @param fimC Date data final da parte C.
	 * @param incluiD boolean Indica para incluir Parte D - documentos baixados.
	 * @param inicioD Date data inicial da parte D.
	 * @param fimD Date data final da parte D.
	 * @param situacoes int situações dos documentos.
	 * @param usaVctOriginal boolean Indica para usar o vencimento original.
	 * @param formatoChave int Indica a ordenação: 0 por vencimento, demais pelo código ab15.
	 * @param parametros Map parâmetros enviados ao relatório.
	 * @return JasperPrint JasperPrint preenchido, ou null se não houver entidades.
	 * @throws Exception
	 * @throws ThreadCanceladaException
	 */
	@SuppressWarnings("unchecked")
	public JasperPrint getDocumentos(ParametrosWhere whereEntidade, ParametrosWhere whereDoc1, ParametrosWhere whereDoc2, boolean incluiA, Date inicioA, Date fimA, boolean incluiB, boolean usaPgto,
									 Date inicioB, Date fimB, boolean incluiC, Date inicioC, Date fimC, boolean incluiD, Date inicioD, Date fimD, int situacoes, boolean usaVctOriginal,
									 int formatoChave, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {

		super.setMensagem("Compondo dados do relatório");
		List entidadeIds;
		ListResultSet docs;
		Long dias;
		Date vencimento;
		Decimal valor;
		Decimal jme;
		Decimal desconto;

		// Computes the charges of open documents in parts A and C.
		SCFBO scfbo = factory.getSCFBO();

		// Gathers the da02lct values of every part, skipping nulls; as a set, a value shared by
		// several documents is passed to the treasury query only once.
		Set lctIds = new HashSet();
		
		// Rows of parts A and B, keyed by the string built in inserirDadosMap; they feed the first
		// sub-report, so both parts are listed together there.
		MultiKeyMap mapA = new MultiKeyMap("ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, vencimento, pgtoOrBaixa, dias, ab02codigo, "+
										   "ab02nome, ab19codigo, ab19descr, ab49codigo, ab49descr, valor, jme, desconto");

		// Rows of parts C and D, which feed the second sub-report.
		MultiKeyMap mapB = new MultiKeyMap("ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, vencimento, pgtoOrBaixa, dias, ab02codigo, "+
										   "ab02nome, ab19codigo, ab19descr, ab49codigo, ab49descr, valor, jme, desconto");

		// calcula o número de dias através da data atual até a data de vcto do documento.
		Calendar calendar = new GregorianCalendar();
		// Counts processed entities, only for the progress message.
		int cont = 0;

		// Receives the same flags, filters and ranges as the per-part queries below, so the entity
		// list matches the parts requested; the date ranges are passed in the order C, D, A, B.
		entidadeIds = da02Dao.
		findIdsEntidadesComDocByEntidadesPortOper(incluiA, incluiB, incluiC, incluiD, usaVctOriginal, usaPgto, whereDoc1, whereDoc2, situacoes, whereEntidade, inicioC, fimC, inicioD, fimD, inicioA, fimA, inicioB, fimB);

		// verifica se existem dados
		if ((entidadeIds == null) || (entidadeIds.size() == 0))
			return null;

		// Cancellation is checked once per entity and again per document, so a cancel stops long
		// runs quickly.
		for (Long entidadeId : (List<Long>)entidadeIds) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();		
			}

			// cont is incremented only after this message, hence the +1; the first of 12 entities
			// shows "1 de 12".
			super.setMensagem("Selecionando documentos. Entidade: " + (cont + 1) + " de " + entidadeIds.size());


			cont++; // utilizado para atualização da mensagem.

			// documentos A
			if (incluiA) {
				// The first argument picks the part: 0 for A, then 1, 2 and 3 for B, C and D.
				docs = da02Dao.findDocByEntidadesPortOper(0, usaVctOriginal, entidadeId, whereDoc1, whereDoc2, usaPgto, inicioA, fimA,
														  situacoes);

				if ((docs != null) && (docs.size() > 0)) {
					for (int i = 0; i < docs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();		
						}
						
						if (docs.getLong(i, "da02lct") != null)
							lctIds.add(docs.getLong(i, "da02lct"));

						// The chosen due date is used three times: as the displayed date, for the
						// day count and in the sort key.
						vencimento = usaVctOriginal ? docs.getDate(i, "da02dtvctor") : docs.getDate(i, "da02dtvcton");
						// For open documents the day count is measured between the current moment,
						// taken once before the loop, and the due date.
						dias = MetodosDiversos.dateDif(calendar.getTime(), vencimento, MetodosDiversos.TipoData.DIAS);

						// Charges are computed as of now from the current due date (da02dtvcton),
						// whatever usaVctOriginal says, with zero passed as the base value and as
						// the last argument; the result is used as jme.
						valor = scfbo.calcularValorByJMED(new Decimal(0), new Date(), docs.getDate(i, "da02dtvcton"),
														  docs.getDate(i, "da02dtlimdesc"), docs.getDecimal(i, "da02encargos"),
														  docs.getDecimal(i, "da02juros"), docs.getDecimal(i, "da02multa"), new Decimal(0));

						jme = valor;
						// The discount is kept when there is no discount limit date, or when
						// dateDif from that limit to now is zero or less; otherwise it becomes
						// zero.
						desconto = ((docs.getDate(i, "da02dtlimdesc") == null) || (MetodosDiversos.dateDif(docs.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0)) ?
								   docs.getDecimal(i, "da02desconto") : new Decimal(0);

						// Open documents have no ab49 data, so those fields are null, and the
						// value shown is da02valor.
						this.inserirDadosMap(mapA, docs.getLong(i, "da02id"), docs.getString(i, "ab80codigo"), docs.getString(i, "ab15codigo"),
											 docs.getInteger(i, "da02num"), docs.getString(i, "da02serie"), docs.getString(i, "da02parcela"), docs.getInteger(i, "da02quita"),
											 docs.getDate(i, "da02dtemis"), vencimento, usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), dias,
											 docs.getString(i, "ab02codigo"), docs.getString(i, "ab02nome"), docs.getString(i, "ab19codigo"), docs.getString(i, "ab19descr"),
											 null, null, docs.getDecimal(i, "da02valor"), jme, desconto, formatoChave);
					}
				}
			}

			// documentos B
			if (incluiB) {
				// Part B uses the settlement fields: dias runs from the due date to the payment or
				// baixa date chosen by usaPgto.
				docs = da02Dao.findDocByEntidadesPortOper(1, usaVctOriginal, entidadeId, whereDoc1, whereDoc2, usaPgto, inicioB, fimB,
														  situacoes);

				if ((docs != null) && (docs.size() > 0)) {
					for (int i = 0; i < docs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();		
						}

						if (docs.getLong(i, "da02lct") != null)
							lctIds.add(docs.getLong(i, "da02lct"));
						
						vencimento = usaVctOriginal ? docs.getDate(i, "da02dtvctor") : docs.getDate(i, "da02dtvcton");
						dias = MetodosDiversos.dateDif(vencimento, usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), MetodosDiversos.TipoData.DIAS);

						// jme is the sum of the interest, fine and charges that were actually paid
						// (jurosq, multaq, encargosq).
						jme = docs.getDecimal(i, "da02jurosq").sum(docs.getDecimal(i, "da02multaq").sum(docs.getDecimal(i, "da02encargosq")));

						// Also goes into mapA, so part B shares the first sub-report with part A.
						// The key ends with da02id, so different documents never collide, while a
						// document already stored under an identical key is overwritten field by
						// field.
						this.inserirDadosMap(mapA, docs.getLong(i, "da02id"), docs.getString(i, "ab80codigo"), docs.getString(i, "ab15codigo"),
											 docs.getInteger(i, "da02num"), docs.getString(i, "da02serie"), docs.getString(i, "da02parcela"), docs.getInteger(i, "da02quita"),
											 docs.getDate(i, "da02dtemis"), vencimento, usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), dias,
											 docs.getString(i, "ab02codigo"), docs.getString(i, "ab02nome"), docs.getString(i, "ab19codigo"),
											 docs.getString(i, "ab19descr"), docs.getString(i, "ab49codigo"), docs.getString(i, "ab49descr"), docs.getDecimal(i, "da02valorq"),
											 jme, docs.getDecimal(i, "da02descontoq"), formatoChave);
					}
				}
			}

			// documentos C
			if (incluiC) {
				// Part C is computed exactly like part A but goes into mapB.
				docs = da02Dao.findDocByEntidadesPortOper(2, usaVctOriginal, entidadeId, whereDoc1, whereDoc2, usaPgto, inicioC, fimC,
														  situacoes);

				if ((docs != null) && (docs.size() > 0)) {
					for (int i = 0; i < docs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();		
						}

						if (docs.getLong(i, "da02lct") != null)
							lctIds.add(docs.getLong(i, "da02lct"));
						
						vencimento = usaVctOriginal ? docs.getDate(i, "da02dtvctor") : docs.getDate(i, "da02dtvcton");
						dias = MetodosDiversos.dateDif(calendar.getTime(), vencimento, MetodosDiversos.TipoData.DIAS);

						valor = scfbo.calcularValorByJMED(new Decimal(0), new Date(), docs.getDate(i, "da02dtvcton"),
														  docs.getDate(i, "da02dtlimdesc"), docs.getDecimal(i, "da02encargos"),
														  docs.getDecimal(i, "da02juros"), docs.getDecimal(i, "da02multa"), new Decimal(0));

						jme = valor;
						desconto = ((docs.getDate(i, "da02dtlimdesc") == null) || (MetodosDiversos.dateDif(docs.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS) <= 0)) ?
								   docs.getDecimal(i, "da02desconto") : new Decimal(0);

						this.inserirDadosMap(mapB, docs.getLong(i, "da02id"), docs.getString(i, "ab80codigo"), docs.getString(i, "ab15codigo"),
											 docs.getInteger(i, "da02num"), docs.getString(i, "da02serie"), docs.getString(i, "da02parcela"), docs.getInteger(i, "da02quita"),
											 docs.getDate(i, "da02dtemis"), vencimento, usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), dias,
											 docs.getString(i, "ab02codigo"), docs.getString(i, "ab02nome"), docs.getString(i, "ab19codigo"), docs.getString(i, "ab19descr"),
											 null, null, docs.getDecimal(i, "da02valor"), jme, desconto, formatoChave);
					}
				}
			}

			// documentos D
			if (incluiD) {
				// Part D is computed like part B and goes into mapB.
				docs = da02Dao.findDocByEntidadesPortOper(3, usaVctOriginal, entidadeId, whereDoc1, whereDoc2, usaPgto, inicioD, fimD,
														  situacoes);

				if ((docs != null) && (docs.size() > 0)) {
					for (int i = 0; i < docs.size(); i++) {
						if (isCancelado()) {
							throw new ThreadCanceladaException();		
						}

						if (docs.getLong(i, "da02lct") != null)
							lctIds.add(docs.getLong(i, "da02lct"));
						
						vencimento = usaVctOriginal ? docs.getDate(i, "da02dtvctor") : docs.getDate(i, "da02dtvcton");

						// The two dates are passed in the opposite order to part B: payment or
						// baixa date first, due date second.
						dias = MetodosDiversos.dateDif(usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), vencimento,
													   MetodosDiversos.TipoData.DIAS);

						jme = docs.getDecimal(i, "da02jurosq").sum(docs.getDecimal(i, "da02multaq").sum(docs.getDecimal(i, "da02encargosq")));

						this.inserirDadosMap(mapB, docs.getLong(i, "da02id"), docs.getString(i, "ab80codigo"), docs.getString(i, "ab15codigo"),
											 docs.getInteger(i, "da02num"), docs.getString(i, "da02serie"), docs.getString(i, "da02parcela"), docs.getInteger(i, "da02quita"),
											 docs.getDate(i, "da02dtemis"), vencimento, usaPgto ? docs.getDate(i, "da02dtpgto") : docs.getDate(i, "da02dtbaixa"), dias,
											 docs.getString(i, "ab02codigo"), docs.getString(i, "ab02nome"), docs.getString(i, "ab19codigo"),
											 docs.getString(i, "ab19descr"), docs.getString(i, "ab49codigo"), docs.getString(i, "ab49descr"),
											 docs.getDecimal(i, "da02valorq"), jme, docs.getDecimal(i, "da02descontoq"), formatoChave);
					}
				}
			}
		}

		// recupera as entidades
		Query entidadesByIds = ab80Dao.getEntidadesByIds(entidadeIds);


		// insere as colunas de endereço
		EditableDataSet dataSet = new EditableDataSet(entidadesByIds);
		// These three extra columns are filled row by row in the loop below.
		dataSet.adicionaColuna("endereco");
		dataSet.adicionaColuna("enderecoe");
		dataSet.adicionaColuna("enderecoc");

		DataSetIterator dataSetIterator = new DataSetIterator(dataSet);

		// addValorColunaExtra addresses rows by position, so index must advance in step with the
		// iterator.
		int index = 0;
		// compõe os endereços com os respectivos números
		while (dataSetIterator.next()) {
			// Appends ", number" only when a number exists: street "Main St" and number "100" give
			// "Main St, 100", while a null number leaves the street alone.
			dataSet.addValorColunaExtra(index, "endereco", (dataSetIterator.getString("aa80numero") != null) ? dataSetIterator.getString("aa80endereco")
																				+ ", " + dataSetIterator.getString("aa80numero") : dataSetIterator.getString("aa80endereco"));

			// Builds the same composition from the ab80cc fields into enderecoc.
			dataSet.addValorColunaExtra(index, "enderecoc", (dataSetIterator.getString("ab80ccnumero") != null) ? dataSetIterator.getString("ab80ccendereco") +
																				 ", " + dataSetIterator.getString("ab80ccnumero") : dataSetIterator.getString("ab80ccendereco"));

			// Builds the same composition from the ab80ce fields into enderecoe.
			dataSet.addValorColunaExtra(index, "enderecoe", (dataSetIterator.getString("ab80cenumero") != null) ? dataSetIterator.getString("ab80ceendereco") +
																				 ", " + dataSetIterator.getString("ab80cenumero") : dataSetIterator.getString("ab80ceendereco"));


			index++;

		}

		// adiciona o sub-relatório
		MultiMap dadosA = new MultiMap("ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, vencimento, pgtoOrBaixa, dias, ab02codigo, " +
								  	   "ab02nome, ab19codigo, ab19descr, ab49codigo, ab49descr, valor, jme, desconto, totRealizar, totJMERealizar, totDescRealizar, " +
								  	   "totRealizado, totJMERealizado, totDescRealizado");

		// Writes the rows in sorted key order, which sets the order in which documents are listed
		// in the sub-report.
		this.inserirDadosMapRelatorio(dadosA, mapA);
		// Child rows are linked to the master by ab80codigo on both sides; the name must match the
		// one the compiled report expects.
		dataSet.addSubDataSet(new MultiMapDataSet(dadosA), "scf2202r1s1DS", "ab80codigo", "ab80codigo");

		// adiciona o sub-relatório
		MultiMap dadosB = new MultiMap("ab80codigo, ab15codigo, da02num, da02serie, da02parcela, da02quita, da02dtemis, vencimento, pgtoOrBaixa, dias, ab02codigo, " +
									   "ab02nome, ab19codigo, ab19descr, ab49codigo, ab49descr, valor, jme, desconto, totRealizar, totJMERealizar, totDescRealizar, " +
									   "totRealizado, totJMERealizado, totDescRealizado");

		// The second sub-report gets parts C and D in sorted key order.
		this.inserirDadosMapRelatorio(dadosB, mapB);
		dataSet.addSubDataSet(new MultiMapDataSet(dadosB), "scf2202r1s2DS", "ab80codigo", "ab80codigo");

		// carrega o sub-relatório de tesouraria
		Query tesourariaByIdsLcto = RootDAO.factory.getDa112DAO().findTesourariaByIdsLcto(lctIds);
		// Treasury rows are loaded for every da02lct collected across all entities and parts.
		EditableDataSet tesourariaDs = new EditableDataSet(tesourariaByIdsLcto);

		// Adds two computed columns, filled positionally through idx just like the address
		// columns.
		tesourariaDs.adicionaColuna("dias");
		tesourariaDs.adicionaColuna("valor");

		DataSetIterator iteratorTesouraria = new DataSetIterator(tesourariaDs);
		
		int idx = 0;
		// calcula os dias entre emissão e vencimento e copia o valor
		while (iteratorTesouraria.next()) {
			if (isCancelado()) {
				throw new ThreadCanceladaException();		
			}

			// dias is the span from da112dtemis to da112dtvcto, and valor copies da112valor
			// unchanged.
			tesourariaDs.addValorColunaExtra(idx, "dias", MetodosDiversos.dateDif(iteratorTesouraria.getDate("da112dtemis"), iteratorTesouraria.getDate("da112dtvcto"), MetodosDiversos.TipoData.DIAS));
			tesourariaDs.addValorColunaExtra(idx, "valor",  iteratorTesouraria.getDecimal("da112valor"));

			idx++;
		}

		// Linked to the master by ab80codigo, like the other two sub-datasets.
		dataSet.addSubDataSet(tesourariaDs, "scf2202r1s3DS", "ab80codigo", "ab80codigo");

		// buscando o relatório
		JasperReport report = ReportUtils.getReport("SCF2202R1.jasper");

		// Changes the loaded report object before filling, so each group named "entidade" (in any
		// letter case) starts on a new page.
		if ((report.getGroups() != null) && (report.getGroups().length >= 0)) {
			// forçando a quebra de página por entidade
			for (int i = 0; i < report.getGroups().length; i++) {
				if (isCancelado()) {
					throw new ThreadCanceladaException();		
				}
				if (report.getGroups()[i].getName().equalsIgnoreCase("entidade"))
					report.getGroups()[i].setStartNewPage(true);
			}
		}

		// The data source receives the thread control, so the fill can also react to cancellation.
		return ReportUtils.fillReport(report, parametros, new MultitecDataSource(dataSet, this.getControleThread()));
	}

	/*
		Chave de ordenação: formato 0 -> entidade, quitação, vencimento, número;
		demais formatos -> entidade, quitação, código ab15, número, vencimento.
	*/
	@SuppressWarnings("unchecked")
	private void inserirDadosMap(MultiKeyMap mapa, Long da02id, String ab80codigo, String ab15codigo, Integer da02num, String da02serie,
								 String da02parcela, Integer da02quita, Date da02dtemis, Date vencimento, Date pgtoOrBaixa, Long dias,
								 String ab02codigo, String ab02nome, String ab19codigo, String ab19descr, String ab49codigo, String ab49descr,
								 Decimal valor, Decimal jme, Decimal desconto, int formato) {

		// Sort key for the map. Because the map is later read back in natural String order, the
		// key's field order decides how rows are listed.
		String varChave;

		// Pads numbers to nine digits with no separators so that they sort correctly as text: 42
		// becomes "000000042", which sorts before "000000100", whereas "42" would sort after
		// "100".
		NumberFormat integerInstance = NumberFormat.getIntegerInstance();
		integerInstance.setMinimumIntegerDigits(9);
		integerInstance.setGroupingUsed(false);

		// In format 0, entity "C01", quita 0, number 42 and id 7 give "C01/000000000/<due
		// millis>/000000042/7"; other formats put ab15codigo before the number and the due millis
		// after it.
		varChave = (formato == 0) ? ab80codigo + "/" + integerInstance.format(da02quita) + "/" + vencimento.getTime() + "/" + integerInstance.format(da02num) + "/" + da02id :
					ab80codigo + "/" + integerInstance.format(da02quita) + "/" + ab15codigo + "/" + integerInstance.format(da02num) + "/" + vencimento.getTime() + "/" + da02id;


        // Each field is stored under the same key; if the key already exists, these values replace
        // the earlier ones.
        mapa.put(varChave, "ab80codigo", ab80codigo);
        mapa.put(varChave, "ab15codigo", ab15codigo);
        mapa.put(varChave, "da02num", da02num);
        mapa.put(varChave, "da02serie", da02serie);
        mapa.put(varChave, "da02parcela", da02parcela);
        mapa.put(varChave, "da02quita", da02quita);
        mapa.put(varChave, "da02dtemis", da02dtemis);
        mapa.put(varChave, "vencimento", vencimento);
        mapa.put(varChave, "pgtoOrBaixa", pgtoOrBaixa);
        mapa.put(varChave, "dias", dias);
        mapa.put(varChave, "ab02codigo", ab02codigo);
        mapa.put(varChave, "ab02nome", ab02nome);
        mapa.put(varChave, "ab19codigo", ab19codigo);
        mapa.put(varChave, "ab19descr", ab19descr);
        mapa.put(varChave, "ab49codigo", ab49codigo);
        mapa.put(varChave, "ab49descr", ab49descr);
        mapa.put(varChave, "valor", valor);
        mapa.put(varChave, "jme", jme);
        mapa.put(varChave, "desconto", desconto);
	}

	/**
	 * Copies every entry of a MultiKeyMap into a new MultiMap row in ascending key order, filling
	 * only the document columns listed below.
	 */
	@SuppressWarnings("unchecked")
	private void inserirDadosMapRelatorio(MultiMap destino, MultiKeyMap origem) {

		// A TreeSet orders the keys by their natural String order, which is the order the key
		// format in inserirDadosMap was built for.
		Set set = new TreeSet();

		set.addAll(origem.keySet());

		for(Object chave : new TreeSet(set)) {
	           // addRow appends a row, so size minus one is the index of the row just added.
	           destino.addRow();
	           int linha = destino.size()-1;

	           destino.setValueAt(origem.getValorString(chave, "ab80codigo"), linha, "ab80codigo");
	           destino.setValueAt(origem.getValorString(chave, "ab15codigo"), linha, "ab15codigo");
	           destino.setValueAt(origem.getValorInteger(chave, "da02num"), linha, "da02num");
	           destino.setValueAt(origem.getValorString(chave, "da02serie"), linha, "da02serie");
	           destino.setValueAt(origem.getValorString(chave, "da02parcela"), linha, "da02parcela");
	           destino.setValueAt(origem.getValorInteger(chave, "da02quita"), linha, "da02quita");
	           destino.setValueAt(origem.getValorDate(chave, "da02dtemis"), linha, "da02dtemis");
	           destino.setValueAt(origem.getValorDate(chave, "vencimento"), linha, "vencimento");
	           destino.setValueAt(origem.getValorDate(chave, "pgtoOrBaixa"), linha, "pgtoOrBaixa");
	           destino.setValueAt(origem.getValorInteger(chave, "dias"), linha, "dias");
	           destino.setValueAt(origem.getValorString(chave, "ab02codigo"), linha, "ab02codigo");
	           destino.setValueAt(origem.getValorString(chave, "ab02nome"), linha, "ab02nome");
	           destino.setValueAt(origem.getValorString(chave, "ab19codigo"), linha, "ab19codigo");
	           destino.setValueAt(origem.getValorString(chave, "ab19descr"), linha, "ab19descr");
	           destino.setValueAt(origem.getValorString(chave, "ab49codigo"), linha, "ab49codigo");
	           destino.setValueAt(origem.getValorString(chave, "ab49descr"), linha, "ab49descr");
	           destino.setValueAt(origem.getValorDecimal(chave, "valor"), linha, "valor");
	           destino.setValueAt(origem.getValorDecimal(chave, "jme"), linha, "jme");
	           destino.setValueAt(origem.getValorDecimal(chave, "desconto"), linha, "desconto");
		}
	}

}
