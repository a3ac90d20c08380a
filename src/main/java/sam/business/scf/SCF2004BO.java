/*
 * Builds a report of financial documents listed under each of their representatives. One DAO query
 * returns document rows with up to five representative slots each; every slot whose id is in the
 * allowed list (and, unless zerado is set, whose rate is non-zero) becomes a row in a keyed map.
 * The keys are then sorted with a TreeSet and copied, in that order, into a MultiMap that feeds
 * the compiled report. Both DAOs are set in the constructor, and cancellation is checked at each
 * loop so a cancelled thread stops with ThreadCanceladaException.
 */
package sam.business.scf;

import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.relatorio.dataset.MultiMapDataSet;
import sam.kernel.relatorio.dataset.MultitecDataSource;
import sam.kernel.util.MultiKeyMap;
import sam.kernel.util.MultiMap;
import sam.kernel.util.ReportUtils;
import sam.types.Decimal;
import sam.types.ListResultSet;
import sam.types.ParametrosWhere;
import sam.util.MetodosDiversos;

public class SCF2004BO extends ProcessoMultitec {	

	/**
	 * Both DAOs are fetched once per instance: ab80Dao gives the allowed representative ids and
	 * da02Dao gives the document rows.
	 */
	private Ab80DAO ab80Dao;
	private Da02DAO da02Dao;
	
	public SCF2004BO() {
		ab80Dao = RootDAO.factory.getAb80DAO();		
		da02Dao = RootDAO.factory.getDa02DAO();
	}
	
	
	/**
	 * Rows are collected by a string key, sorted, copied to a sequential MultiMap and then filled
	 * into one of two report files. A null slot or a slot outside the filtered representative ids
	 * adds nothing, so an empty id list gives an empty report.
	 */
	public JasperPrint getDocumentosByRepresentantes(boolean filtrarAtivos, int tipoFiltro, ParametrosWhere pwhererep, ParametrosWhere pwheredoc,
			ParametrosWhere pwheream02, ParametrosWhere pwheream15, ParametrosWhere pwheream19, ParametrosWhere pwhereab02, ParametrosWhere pwhereab08,
			ParametrosWhere pwhereab22, ParametrosWhere pwhereab36, ParametrosWhere pwhereab56, ParametrosWhere pwhereab60, ParametrosWhere pwhereab64,
			boolean provisao, Date da02dtemisIni, Date da02dtemisFin, Date da02dtvctorIni, Date da02dtvctorFin, boolean quita, Date da02dtbaixaIni, Date da02dtbaixaFin, 
			boolean nabreviado, int tiposit, boolean ordenaRep0, boolean ordenaVcto, boolean areceber, boolean agruparRepresentante, boolean zerado, Map<String, Object> parametros) throws Exception, ThreadCanceladaException {
		this.setMensagem("Compondo dados do relatório");
		
		// The document number is padded to nine digits with no grouping so that it sorts correctly
		// inside the string key: 42 becomes 000000042 and sorts before 000000100, while the bare
		// "42" would sort after "100".
		NumberFormat nf = NumberFormat.getIntegerInstance();
		nf.setMinimumIntegerDigits(9);
		nf.setGroupingUsed(false);
		
		SCFBO scfbo = ProcessoMultitec.factory.getSCFBO();
		
		Calendar calendario = new GregorianCalendar();
		
		// Only ids in this list count as valid representatives in the slot check below.
		List reps = ab80Dao.findIdsRepresentantes(pwhererep);
		
		MultiKeyMap mkmAux = new MultiKeyMap("ab02codigo, ab02nome, ab19codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, pgtoOrBaixa, ab15codigo, codigoEnt, vcto, valor, jme, desconto, dias, nome, txcomis, codigoRep, naEnt, aa601nome, aa60uf, aa80ddd, aa80fone");
		
		// Primeiro obtemos os documentos com os seus representantes.
		ListResultSet lrs = da02Dao.findDocumentosByRepresentantes(filtrarAtivos, tipoFiltro,
				pwheredoc, pwheream02, pwheream15, pwheream19, pwhereab02,
				pwhereab08, pwhereab22, pwhereab36, pwhereab56, pwhereab60,
				pwhereab64, provisao, da02dtemisIni, da02dtemisFin,
				da02dtvctorIni, da02dtvctorFin, quita, da02dtbaixaIni,
				da02dtbaixaFin, tiposit);
		
		// One document row can yield up to five report rows, one for each slot da02rep0 to
		// da02rep4 that passes the checks.
		for (int i = 0; i < lrs.size(); i++) {
			
			if (super.isCancelado()) {				
				throw new ThreadCanceladaException();
			}
			
			// Avaliamos cada representante por linha de documento.
			for (int j = 0; j < 5; j++) {
				
				if (super.isCancelado()) {					
					throw new ThreadCanceladaException();
				}
				
				// Devemos considerar somente representantes válidos.
				if ((lrs.getLong(i, "da02rep" + j) == null)||(!reps.contains(lrs.getLong(i, "da02rep" + j)))) {
					// The slot is empty or its representative was filtered out by pwhererep.
					continue;
				}
				
				// Slots whose rate equals zero are dropped unless zerado asks for them.
				if (zerado||(!lrs.getDecimal(i, "da02txcomis" + j).equals(0.0))) {

					
					String codrep = lrs.getString(i, "rep" + j + "codigo");
					
					
					// nabreviado picks the abbreviated or the full representative name from the
					// columns of this slot.
					String nome = (nabreviado ? lrs.getString(i, "rep" + j + "na") : lrs.getString(i, "rep" + j + "nome"));
					
					// provisao picks da02dtvctor, otherwise da02dtvcton. The same date goes into
					// the key, the vcto column and the dias calculation.
					Date vcto = (provisao? lrs.getDate(i, "da02dtvctor") : lrs.getDate(i, "da02dtvcton")); 
					
					// Key order is representative (code or name), optionally the due time in
					// milliseconds, ab15codigo, padded number, parcel and document id. The id
					// keeps the key unique per document, so the same document under two
					// representatives gives two rows. When ordenaVcto is not set the due date is left
					// out of the key.
					String chave = (ordenaRep0 ? codrep : nome) + "/" +
					               (ordenaVcto ? vcto.getTime() + "/" : "") +
								   lrs.getString(i, "ab15codigo")+"/"+
								   nf.format(lrs.getInteger(i, "da02num"))+"/"+
								   lrs.getString(i, "da02parcela") + "/" + lrs.getLong(i, "da02id");
					
					// Montamos o mkm auxiliar pela chave; a ordenação crescente é feita depois pelo TreeSet.
					mkmAux.put(chave, "codigoRep", codrep);
					
					mkmAux.put(chave, "nome", nome);
					mkmAux.put(chave, "codigoEnt", lrs.getString(i, "codigoEnt"));
					mkmAux.put(chave, "naEnt", lrs.getString(i, "naEnt"));
					
					mkmAux.put(chave, "ab02codigo", lrs.getString(i, "ab02codigo"));
					mkmAux.put(chave, "ab02nome", lrs.getString(i, "ab02nome"));
					
					mkmAux.put(chave, "ab19codigo", lrs.getString(i, "ab19codigo"));
					
					mkmAux.put(chave, "da02num", lrs.getInteger(i, "da02num"));
					mkmAux.put(chave, "da02parcela", lrs.getString(i, "da02parcela"));
					mkmAux.put(chave, "da02serie", lrs.getString(i, "da02serie"));
					
					mkmAux.put(chave, "da02quita", lrs.getInteger(i, "da02quita"));
					mkmAux.put(chave, "da02dtemis", lrs.getDate(i, "da02dtemis"));
					
					mkmAux.put(chave, "ab15codigo", lrs.getString(i, "ab15codigo"));
					
					
					mkmAux.put(chave, "txcomis", lrs.getDecimal(i, "da02txcomis" + j));
					
					mkmAux.put(chave, "aa601nome", lrs.getString(i, "aa601nome"));
					mkmAux.put(chave, "aa60uf", lrs.getString(i, "aa60uf"));
					
					
					mkmAux.put(chave, "aa80ddd", lrs.getString(i, "aa80ddd"));
					mkmAux.put(chave, "aa80fone", lrs.getString(i, "aa80fone"));
					
					
					mkmAux.put(chave, "vcto", vcto);
					// quita picks the payment date, otherwise the write-off date, for the
					// pgtoOrBaixa column.
					mkmAux.put(chave, "pgtoOrBaixa", (quita ? lrs.getDate(i, "da02dtpgto") : lrs.getDate(i, "da02dtbaixa")));
					
					// A document with da02quita 0 is open. Its days run from today to the due
					// date, and its value, interest/fine/charges and discount come from the open
					// amounts. Settled documents use the days from due date to payment and the
					// settled amounts.
					if (lrs.getInteger(i, "da02quita") == 0) {
						
						mkmAux.put(chave, "dias", MetodosDiversos.dateDif(calendario.getTime(),vcto,MetodosDiversos.TipoData.DIAS));
						mkmAux.put(chave, "valor", lrs.getDecimal(i, "da02valor"));
						// The charges of an open document are computed by SCFBO as of the current
						// date from da02dtvcton, whatever provisao chose for vcto.
						mkmAux.put(chave, "jme", scfbo.calcularValorByJMED(new Decimal(0), new Date(), lrs.getDate(i, "da02dtvcton"), lrs.getDate(i, "da02dtlimdesc"),	lrs.getDecimal(i, "da02encargos"), lrs.getDecimal(i, "da02juros"), lrs.getDecimal(i, "da02multa"), new Decimal(0)));
						// When dateDif from the discount limit to now is positive, the discount is
						// zeroed. A null limit date keeps the stored discount.
						if ((lrs.getDate(i, "da02dtlimdesc")!= null)&&((MetodosDiversos.dateDif(lrs.getDate(i, "da02dtlimdesc"), new Date(), MetodosDiversos.TipoData.DIAS)) > 0)) {
							mkmAux.put(chave, "desconto", new Decimal(0));
						} else {
							mkmAux.put(chave, "desconto", lrs.getDecimal(i, "da02desconto"));
						}
						
					} else {
						// For settled documents the charges column is the sum of settled interest,
						// fine and charges.
						mkmAux.put(chave, "dias", MetodosDiversos.dateDif(vcto,lrs.getDate(i, "da02dtpgto"),MetodosDiversos.TipoData.DIAS));
						mkmAux.put(chave, "valor", lrs.getDecimal(i, "da02valorq"));
						mkmAux.put(chave, "jme", lrs.getDecimal(i, "da02jurosq").sum(lrs.getDecimal(i, "da02multaq").sum(lrs.getDecimal(i, "da02encargosq"))));
						mkmAux.put(chave, "desconto", lrs.getDecimal(i, "da02descontoq"));
					}
					
				}
			}
			
		}
		
		// Armazenando todos os dados ordenados no mm principal - Utilizamos a classe TreeSet que possui ordenação nativa.
		MultiMap mkm = new MultiMap("ab02codigo, ab02nome, ab19codigo, da02num, da02parcela, da02serie, da02quita, da02dtemis, pgtoOrBaixa, ab15codigo, codigoEnt, vcto, valor, jme, desconto, dias, nome, txcomis, codigoRep, naEnt, aa601nome, aa60uf, aa80ddd, aa80fone");
				
		super.setMensagem("Ordenando dados do relatório");
		
		// The raw TreeSet sorts the keys as strings in natural order. Because the key starts with
		// the representative code or name, rows come out grouped by representative and then by the
		// remaining key parts.
		TreeSet ts = new TreeSet();
		ts.addAll(mkmAux.keySet());
		
		// seq is the MultiMap row index and advances with each key taken from the sorted set.
		int seq = 0;
		for (Iterator tsi = ts.iterator(); tsi.hasNext(); seq++) {

			if (isCancelado()) {				
				throw new ThreadCanceladaException();
			}	
			
			Object chave = tsi.next();
			// A row must be added before setValueAt writes to index seq.
			mkm.addRow();
			
			mkm.setValueAt(mkmAux.getValorString(chave, "codigoRep"), seq, "codigoRep");
			mkm.setValueAt(mkmAux.getValorString(chave, "nome"), seq, "nome");
			
			mkm.setValueAt(mkmAux.getValorString(chave, "naEnt"), seq, "naEnt");
			
			mkm.setValueAt(mkmAux.getValorInteger(chave, "da02num"), seq, "da02num");
			mkm.setValueAt(mkmAux.getValorString(chave, "da02parcela"), seq, "da02parcela");
			mkm.setValueAt(mkmAux.getValorString(chave, "da02serie"), seq, "da02serie");
			mkm.setValueAt(mkmAux.getValorInteger(chave, "da02quita"), seq, "da02quita");
			mkm.setValueAt(mkmAux.getValorDate(chave, "da02dtemis"), seq, "da02dtemis");
			mkm.setValueAt(mkmAux.getValorDate(chave, "pgtoOrBaixa"), seq, "pgtoOrBaixa");
			mkm.setValueAt(mkmAux.getValorString(chave, "ab15codigo"), seq, "ab15codigo");
			mkm.setValueAt(mkmAux.getValorString(chave, "codigoEnt"), seq, "codigoEnt");
			mkm.setValueAt(mkmAux.getValorDate(chave, "vcto"), seq, "vcto");
			mkm.setValueAt(mkmAux.getValorDecimal(chave, "valor"), seq, "valor");
			mkm.setValueAt(mkmAux.getValorDecimal(chave, "jme"), seq, "jme");
			mkm.setValueAt(mkmAux.getValorDecimal(chave, "desconto"), seq, "desconto");
			mkm.setValueAt(mkmAux.getValorInteger(chave, "dias"), seq, "dias");
			mkm.setValueAt(mkmAux.getValorDecimal(chave, "txcomis"), seq, "txcomis");
			
			mkm.setValueAt(mkmAux.getValorString(chave, "ab02codigo"), seq, "ab02codigo");
			mkm.setValueAt(mkmAux.getValorString(chave, "ab02nome"), seq, "ab02nome");
			mkm.setValueAt(mkmAux.getValorString(chave, "ab19codigo"), seq, "ab19codigo");
			
			mkm.setValueAt(mkmAux.getValorString(chave, "aa601nome"), seq, "aa601nome");
			mkm.setValueAt(mkmAux.getValorString(chave, "aa60uf"), seq, "aa60uf");
			
			mkm.setValueAt(mkmAux.getValorString(chave, "aa80ddd"), seq, "aa80ddd");
			mkm.setValueAt(mkmAux.getValorString(chave, "aa80fone"), seq, "aa80fone");
		}
		

		// areceber chooses the SCF2004R1 layout, otherwise SCF2004R2.
		JasperReport jr = ReportUtils.getReport((areceber ? "SCF2004R1.jasper" : "SCF2004R2.jasper"));
		
		// Dependendo do parametro do usuário ira agrupar por representante.
		if ((agruparRepresentante)&&(jr.getGroups() != null)&&(jr.getGroups().length >= 0)) {
				
			// A group whose name matches "representante", ignoring case, gets setStartNewPage on
			// the loaded report. Each representative then begins on a new page.
			String repr = "representante";
			
			for (int i = 0; i < jr.getGroups().length; i++) {
				
				if (isCancelado()) {					
					throw new ThreadCanceladaException();
				}
				
				//Quebrar páginas conforme o grupo.
				if (jr.getGroups()[i].getName().equalsIgnoreCase(repr)) {
					jr.getGroups()[i].setStartNewPage(true);
				}
			}
			
		}
		
		
		// The sorted MultiMap is wrapped as a data set and handed to the fill together with the
		// thread control of this process.
		MultiMapDataSet mmds = new MultiMapDataSet(mkm);
		JasperPrint jp = ReportUtils.fillReport(jr, parametros,
				new MultitecDataSource(mmds, this.getControleThread()));
		
		return jp;
	}
 }
