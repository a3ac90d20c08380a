/*
 * Releases a financial movement (Da20) inside one transaction, walking its Da201 entries in order
 * of Da201lct. For each entry, the flags of its Ab49 decide which steps run: cheque
 * reconciliation, a current-account record (Da11), full or partial settlement of the linked Da02
 * document, commission documents (Dc04), and accounting entries posted either into a given Eb07
 * batch or directly as Eb04. Transitory accounting items are summed in a MultiKeyMap during the
 * loop and posted once per key afterwards. At the end the batch and the Da023 links are saved, the
 * SCF DATAATUAL parameter may move forward, the movement is deleted and the transaction commits,
 * while any exception rolls everything back.
 */
package sam.business.scf;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import sam.business.scc.Dc04BO;
import sam.business.sgc.Eb04BO;
import sam.business.sgc.Eb071BO;
import sam.business.sgc.Eb07BO;
import sam.dao.cgs.Ab01DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scc.Dc04DAO;
import sam.dao.scc.Dc05DAO;
import sam.dao.scf.Da0211DAO;
import sam.dao.scf.Da021DAO;
import sam.dao.scf.Da023DAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da202DAO;
import sam.dao.scf.Da20DAO;
import sam.dao.sgc.Eb04DAO;
import sam.dao.sgc.Eb071DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.PersistSet;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa65;
import cadastro.Ab21;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scc.Dc04;
import sam.vo.scc.Dc041;
import sam.vo.scc.Dc05;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da022;
import sam.vo.scf.Da023;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2011;
import sam.vo.scf.Da20111;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da2013;
import sam.vo.scf.Da20131;
import sam.vo.scf.Da40;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;
import sam.vo.sgc.Eb07;
import sam.vo.sgc.Eb071;
import sam.vo.sgc.Eb0711;

/**
 * Runs as a ProcessoMultitec process: it uses the inherited transaction opening, cancellation
 * flag, progress message and system variables, and gets the other business objects from
 * ProcessoMultitec.factory.
 */
public class SCF0201P2BO extends ProcessoMultitec{
	/**
	 * Each DAO field is fetched once from RootDAO.factory in the constructor and is only read
	 * afterwards.
	 */
	private Ab01DAO ab01Dao;
	private Da02DAO da02Dao;
	private Da021DAO da021Dao;
	private Da0211DAO da0211Dao;
	private Da023DAO da023Dao;
	private Da20DAO da20Dao;
	private Da202DAO da202Dao;
	private Eb04DAO eb04Dao;
	private Eb071DAO eb071Dao;
	private Dc04DAO dc04Dao;
	private Dc05DAO dc05Dao;
	
	public SCF0201P2BO() {
		super();
		this.ab01Dao = RootDAO.factory.getAb01DAO();
		this.da02Dao = RootDAO.factory.getDa02DAO();
		this.da021Dao = RootDAO.factory.getDa021DAO();
		this.da0211Dao = RootDAO.factory.getDa0211DAO();
		this.da023Dao = RootDAO.factory.getDa023DAO();
		this.da20Dao = RootDAO.factory.getDa20DAO();
		this.da202Dao = RootDAO.factory.getDa202DAO();
		this.eb04Dao = RootDAO.factory.getEb04DAO();
		this.eb071Dao = RootDAO.factory.getEb071DAO();
		this.dc04Dao = RootDAO.factory.getDc04DAO();
		this.dc05Dao = RootDAO.factory.getDc05DAO();
	}
	
	/**
	 * Libera o movimento, atualizando conta corrente, documentos financeiros, comissões e lançamentos contábeis
	 */
	public void liberarMovimento(Da20 movimento, Eb07 lote,
			boolean agrupar, Date dataInicial, Date dataFinal, String despesas, int tipoNome)  throws ThreadCanceladaException, Exception, ValidacaoException{
		// Declared outside the try so the catch and finally blocks can reach it; it is still null
		// when one of the first two validations throws, before openTransaction runs.
		Transaction tx = null;
		try{
			if (movimento == null)
				throw new ValidacaoException("Necess\u00e1rio informar o movimento financeiro.");
			// A true answer from verificaAprovacoes stops the release before any transaction is
			// opened; per the message, every responsible user must have approved the movement
			// first.
			if (da202Dao.verificaAprovacoes(movimento.getDa20id()))
				throw new ValidacaoException("A libera\u00e7\u00e3o s\u00f3 poder\u00e1 ser realizada ap\u00f3s aprova\u00e7\u00e3o de todos os usu\u00e1rios respons\u00e1veis pelo movimento.");
			// Business objects are fetched before the transaction starts; each one writes a
			// different kind of record later in the loop.
			Da02BO da02BO = ProcessoMultitec.factory.getDa02BO();
			Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();
			Da112BO da112BO = ProcessoMultitec.factory.getDa112BO();
			Da12BO da12BO = ProcessoMultitec.factory.getDa12BO();
			Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
			Eb04BO eb04BO = ProcessoMultitec.factory.getEb04BO();
			Eb07BO eb07BO = ProcessoMultitec.factory.getEb07BO();
			Eb071BO eb071BO = ProcessoMultitec.factory.getEb071BO();
			Da40BO da40BO = ProcessoMultitec.factory.getDa40BO();
			tx = super.openTransaction();
			tx.beginTransaction();
			SimpleDateFormat formatadorDeData = new SimpleDateFormat("ddMMyyyy");		
			// Only a null set is rejected here; an empty set passes, the loop below does nothing
			// and the movement is still deleted at the end.
			if (movimento.getDa201s() == null){
				throw new ValidacaoException("N\u00e3o existem lan\u00e7amento a serem liberados no movimento "+movimento.getDa20nome()+".");
			}
			Calendar calendar 	  = new GregorianCalendar();
			List<Da023> listaDa023 = new ArrayList<Da023>();
			
			// dataAtualDoSql keeps the stored DATAATUAL value for the final comparison, while
			// dataAtual grows to the latest payment date seen among the entries.
			Date dataAtualDoSql= ab01Dao.findOneDateByCcp("DATAATUAL", "SCF");
			Date dataAtual		 = dataAtualDoSql;
			// Accounting numbers start at the batch's next free number when a batch is given, else
			// at the general next number from eb04Dao; numeroAtual then grows by one for each item
			// posted.
			Integer numeroAtual	 = lote == null ? eb04Dao.findProxNumLcto() : eb071Dao.findProxNumLctoByLote(lote.getEb07id());
			
			// Holds the summed transitory accounting items under key strings built in the
			// transitory branch; the named fields are filled there and read back after the loop.
			MultiKeyMap key = new MultiKeyMap("debito, credito, historico, valor, data, ci, empSGC");
			
			// Ordena os lançamentos na liberação.
			Set<Da201> listaOrdenada = new TreeSet<Da201>(
					new Comparator<Da201>() {
						@Override
						public int compare(Da201 o1, Da201 o2) {
							return o1.getDa201lct().compareTo(o2.getDa201lct());
						}
					});
			listaOrdenada.addAll(movimento.getDa201s());
			
			for (Da201 lancamento : listaOrdenada) {
				// Checked once per entry; the exception is caught below and rolls back everything
				// done so far.
				if(super.isCancelado()) throw new ThreadCanceladaException();
				calendar.setTime(lancamento.getDa201dtpgto());
				//pegar data maior
				dataAtual = calendar.getTime().compareTo(dataAtual) > 0 ? calendar.getTime() : dataAtual;
				Ab49 ab49 = lancamento.getAb49();
				Da02 da02 = lancamento.getDa02();
				Da02 da02_quitacao1 = null;
				Da11 da11 = null;
				// When Da201dc is 1, each cheque with a non-zero Da2012conc is reconciled, by its
				// Da2012cm when present or else by number, bank number and account; cheques with
				// conc 0 are skipped.
				if (lancamento.getDa201dc().intValue() == 1){ //se baixa de cheques
					for (Da2012 da2012: lancamento.getDa2012s()){ //concilia os cheques baixados
						if (da2012.getDa2012conc().intValue() == 0)
							continue;
						if (da2012.getDa2012cm() != null) //cheque com conta modelo
							da112BO.conciliarRecbtoDoCheque(da2012.getDa2012cm());
						else //cheque sem conta modelo
							da112BO.conciliarRecbtoDoCheque(da2012.getDa2012num(), da2012.getDa2012numbco(), da2012.getDa2012ctabco());
					}
				}
				// Collects the Ab39 numbers of the cheques as a comma-separated list; it is only
				// filled when a Da11 is built and feeds the voucher note written on the document.
				String vales = null;
				// With Ab49ctac 1 a Da11 is composed from the entry and, when present, from its
				// document (every document field becomes null without one); its split Da111/Da1111
				// mirrors Da2011/Da20111 and each cheque becomes a Da112.
				if (ab49.getAb49ctac().intValue() == 1){ //Se atualiza conta corrente o valor
					super.setMensagem("Atualizando a conta corrente do lan\u00e7amento.");
					da11 = new Da11();
					da11.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(
												da11.getNomeEmpCentralizadora())
										,lancamento.getDa10(), lancamento.getDa201dc(), lancamento.getDa201dtbaixa(),
										ab49, da02 == null ? null : da02.getAb15(), da02 == null ? null : da02.getDa02num(), da02 == null ? null : da02.getDa02parcela(),
										da02 == null ? null : da02.getDa02serie(), da02 == null ? null : da02.getDa02dtemis(), da02 == null ? null : da02.getDa02quita(),
										da02 == null ? null : da02.getAb80ByDa02ent(), 
										lancamento.getDa40(), lancamento.getDa201liquidoq(), lancamento.getDa201hist(),
										lancamento.getDa201ci(), lancamento.getDa201agrup(), movimento.getDa20nome(), 
										movimento.getAa30().getAa30user(), MetodosDiversos.getDataUsrUltimaAlteracao(), 
										this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					for (Da2011 da2011: lancamento.getDa2011s()){ //rateio
						Da111 da111 = new Da111();
						da111.comporEntidade(da11, da2011.getAb20(),  da2011.getDa2011valor());
						for (Da20111 da20111: da2011.getDa20111s()){ //detalhe
							Da1111 da1111 = new Da1111();
							da1111.comporEntidade(da111, da20111.getAb40(), da20111.getDa20111valor());
						}
					}
					for (Da2012 da2012: lancamento.getDa2012s()){ //cheques
						Da112 da112 = new Da112();
						Da12 da12 = da2012.getDa12();
						da112.comporEntidade(da11, da2012.getDa2012conc(), da2012.getAb15(), da2012.getDa2012num(),
											 da2012.getDa2012dtemis(), da2012.getDa2012dtvcto(), da2012.getDa2012valor(),
											 da2012.getDa2012cm(), da2012.getDa2012numbco(), da2012.getDa2012agebco(), da2012.getDa2012ctabco(),
											 da2012.getDa2012clibco(), null, da12, da2012.getAb39());
						//se cheque próprio atualiza o status
						if (da12 != null)
							da12BO.atualizarStatusCheque(da12, ab49.getAb49statch());
						// Example of the list: a first voucher 12 gives "12", and a second voucher
						// 15 then gives "12, 15".
						if (da2012.getAb39() != null)
							vales =  vales==null?""+da2012.getAb39().getAb39num():vales + (vales.length()>0 ? ", " :"") +da2012.getAb39().getAb39num();
					}
					// Saved before the document step so the settled document, or its settlement
					// copy, can point to this Da11 through setDa11.
					da11BO.gravaLancamento(da11);				
				} else if (lancamento.getDa02() != null) { //se não gerar lançamento e tiver documento
					//documento cujo código não gera lançamento não pode usar vales
					for (Da2012 da2012: lancamento.getDa2012s()) //cheques
						if (da2012.getAb39() != null)
							throw new ValidacaoException("Para utilizar vale no documento: "+da02.getDa02num() +", parcela: "+da02.getDa02parcela() + ", " +
									"o c\u00f3digo de lan\u00e7amento financeiro deve gerar lan\u00e7amento financeiro. Lan\u00e7amento: "+lancamento.getDa201lct());
				}
				// Settlement only runs with Ab49docum 1 and a document; a document whose Da02quita
				// is already above 0 is refused, so this process does not settle the same document
				// twice.
				if (ab49.getAb49docum().intValue() == 1 && da02 != null ){ //se quitar documentos
					super.setMensagem("Atualizando o documento financeiro do lan\u00e7amento.");
					if (da02.getDa02quita().intValue() > 0){
						throw new ValidacaoException("Documento: "+da02.getDa02num() +", parcela: "+da02.getDa02parcela() + " j\u00e1 foi quitado.");
					}
					Da40 da40 = lancamento.getDa40();
					// When the advance (Da40) does not allow a negative balance, its computed
					// balance must cover the paid value plus the paid discount; example: a balance
					// of 100 against a paid value of 90 and a discount of 15 sums to 105 and is
					// refused.
					if (da40 != null && da40.getDa40sdonegativo().intValue() == 0){
						if (da40BO.calcularSaldo(da40.getDa40id()).compareTo(lancamento.getDa201valorq().sum(lancamento.getDa201descontoq())) < 0)
							throw new ValidacaoException("O valor a amortizar n\u00e3o pode ser maior que o saldo do adiantamento "+
								da40.getDa40codigo() + ". Documento: "+da02.getDa02num() +", parcela: "+da02.getDa02parcela() + " .");
					}
					// The voucher note is built only when vouchers were used, and it carries the
					// current date, not the entry's payment date.
					StringBuilder sb = new StringBuilder();
					if (vales != null && vales.length() > 0){
						sb.append(da02.getDa02rp().intValue()==0?"Recebimento":"Pagamento");
						sb.append(" do documento N\u00fam:" + da02.getDa02num());
						sb.append(" Parcela: " + da02.getDa02parcela());
						sb.append(" em " + new SimpleDateFormat("dd/MM/yyyy").format(new Date()));
						sb.append(" com utiliza\u00e7\u00e3o dos vales: " + vales);
					}
					// The entry's history goes to the document observation only when no Da11 was
					// built (Ab49ctac 0).
					String hist = null;
					if (ab49.getAb49ctac().intValue() == 0)//se não tem histórico do extrato, 
						hist = lancamento.getDa201hist(); //coloca histórico do lançamento financeiro
					
					// After this check the paid value is either equal to the document value (full
					// settlement) or below it (partial), so the inner less-than test of the
					// partial branch always holds.
					if (lancamento.getDa201valorq().compareTo(da02.getDa02valor()) > 0)
						throw new ValidacaoException("O valor do lan\u00e7amento "+
								lancamento.getDa201lct()+" \u00e9 maior que o valor do documento "+da02.getDa02num() +
								". Processo cancelado.");
					// The next settlement sequence is looked up by entity, document type, number,
					// parcel and series, and is given either to the document itself or to its
					// settlement copy.
					Integer quita = da02Dao.findProximaQuita(da02.getAb80ByDa02ent().getAb80id(), da02.getAb15().getAb15id(),
															  da02.getDa02num(), da02.getDa02parcela(), da02.getDa02serie());
					// Full settlement: the document takes the entry's dates and paid amounts,
					// links to the Da11 and the advance, appends the history and voucher note to
					// its observation, and has its cost-center split replaced by the entry's
					// split.
					if (da02.getDa02valor().compareTo(lancamento.getDa201valorq()) == 0){ //quitacao completa
						da02.setAb49(lancamento.getAb49());
						da02.setDa02descr(lancamento.getDa201descr());
						da02.setDa02quita(quita);
						da02.setDa02dtpgto(lancamento.getDa201dtpgto());
						da02.setDa02dtbaixa(lancamento.getDa201dtbaixa());
						da02.setDa02valorq(lancamento.getDa201valorq());
						da02.setDa02multaq(lancamento.getDa201multaq());
						da02.setDa02jurosq(lancamento.getDa201jurosq());
						da02.setDa02encargosq(lancamento.getDa201encargosq());
						da02.setDa02descontoq(lancamento.getDa201descontoq());
						da02.setDa02liquidoq(lancamento.getDa201liquidoq());
						da02.setDa11(da11);			
						da02.setDa40(da40);
						if (hist != null) da02.setDa02obs(da02.getDa02obs() != null ? da02.getDa02obs() + "\n" + hist : hist);
						if( sb.toString().length() > 0 ) da02.setDa02obs( da02.getDa02obs() != null ? da02.getDa02obs() + "\n" + sb.toString() : sb.toString());
						//Atualiza o centro de custo do documento original de acordo com o lançamento da liberação.
						da0211Dao.deletaNaturezasByDocumento(da02.getDa02id());
						da021Dao.deletaCCustosByDocumento(da02.getDa02id());
						for (Da2011 da2011: lancamento.getDa2011s()){ //rateio por centro de custo 
							Da021 da021 = new Da021();
							da021.comporEntidade(da02, da2011.getAb20(), da2011.getDa2011valor());
							for (Da20111 da20111: da2011.getDa20111s()){ //detalhe
								Da0211 da0211 = new Da0211();
								da0211.comporEntidade(da021, da20111.getAb40(),  da20111.getDa20111valor());
							}
						}
						da02BO.gravaDocumentoFinanceiro(da02);
					} else { //quitacao parcial
						if (lancamento.getDa201valorq().compareTo(da02.getDa02valor()) < 0){//deve ser menor mesmo
							// Partial settlement keeps the original as the open remainder: its
							// value drops by the paid value and interest is scaled by
							// remaining/original; example: a value of 1000 with 400 paid gives a
							// value of 600 and a ratio of 0.6, and interest of 50 becomes 30.00.
							Decimal valorDocumento = da02.getDa02valor();
							da02.setDa02valor(da02.getDa02valor().subtract(lancamento.getDa201valorq()));
							Decimal perc = da02.getDa02valor().divide(valorDocumento, Scale.ROUND_34);
							da02.setDa02juros(da02.getDa02juros().multiply(perc).round(2));
							// Fine and charges fall by the paid amounts and do not go below zero;
							// example: a fine of 20 with 30 paid becomes 0.
							Decimal multaq = da02.getDa02multa().subtract(lancamento.getDa201multaq());
							if (multaq.compareTo(new Decimal(0)) < 0) multaq = new Decimal(0);
							da02.setDa02multa(multaq.absolute());
							Decimal encargosq = da02.getDa02encargos().subtract(lancamento.getDa201encargosq());
							if (encargosq.compareTo(new Decimal(0)) < 0) encargosq = new Decimal(0);
							da02.setDa02encargos(encargosq);
							// For the discount, a positive difference is replaced by zero, so the
							// remaining discount stays at zero or below.
							Decimal descontoq = da02.getDa02desconto().subtract(lancamento.getDa201descontoq());
							if (descontoq.compareTo(new Decimal(0)) > 0) descontoq = new Decimal(0);
							da02.setDa02desconto(descontoq);
							Decimal novo = lancamento.getDa201valorq();
							// The same remaining fraction is computed as 1 minus paid/original;
							// with 400 paid of 1000 it is again 0.6, and it drives the split
							// rescaling below.
							perc = new Decimal(1).subtract(novo.divide(valorDocumento, Scale.ROUND_34));
							// Each cost-center value is scaled by the fraction and rounded to 2
							// places, and the last one absorbs the rounding gap so the centers add
							// up to the new document value; e.g. a scaled total of 599.99 against
							// 600.00 adds 0.01 to the last center.
							int nCC = 1;
							Decimal totalCC = new Decimal(0);//verifica total de cada centro de custo
							Decimal totalNat = new Decimal(0);//verifica total de cada natureza
							for (Da021 da021 : da02.getDa021s()){

								Decimal valor = da021.getDa021valor().multiply(perc).round(2);
								totalCC = totalCC.sum(valor);
								if (nCC == da02.getDa021s().size()){
									if ((da02.getDa02valor().subtract(totalCC)).compareTo(0.0) == 0) 
										da021.setDa021valor(valor);
									else 
										da021.setDa021valor(valor.sum(da02.getDa02valor().subtract(totalCC)));
								} else
									da021.setDa021valor(valor);
								totalNat = new Decimal(0);
								//Da0211
								int nNat = 1;
								// Natures inside each center follow the same rule, with the last
								// nature closing on the center's new value.
								for (Da0211 da0211 : da021.getDa0211s()){
									valor = da0211.getDa0211valor().multiply(perc).round(2);
									totalNat = totalNat.sum(valor);
									if (nNat == da021.getDa0211s().size()){
										if ((da021.getDa021valor().subtract(totalNat)).compareTo(0.0) == 0)
											da0211.setDa0211valor(valor);
										else 
											da0211.setDa0211valor(valor.sum(da021.getDa021valor().subtract(totalNat)));
									} else
										da0211.setDa0211valor(valor);
									nNat++;
								}
								nCC++;
							}
							
							// The reduced original is saved first (second argument false) and is
							// then cloned to make the settlement document.
							da02BO.gravaDocumentoFinanceiro(da02,false);
							// The copy gets empty Da021 and Da022 sets and a null id, so it
							// carries none of the original's rows or key; its nominal amounts are
							// set to the paid amounts, and Da02criaorigem marks it with SCF0201.
							da02_quitacao1 = (Da02) da02.clone();
							da02_quitacao1.setDa021s(new PersistSet<Da021>(Da021.class));
							da02_quitacao1.setDa022s(new PersistSet<Da022>(Da022.class));
							da02_quitacao1.setDa02id(null);
							da02_quitacao1.setAb49(lancamento.getAb49());
							da02_quitacao1.setDa02descr(lancamento.getDa201descr());
							da02_quitacao1.setDa02quita(quita);
							da02_quitacao1.setDa02dtpgto(lancamento.getDa201dtpgto());
							da02_quitacao1.setDa02dtbaixa(lancamento.getDa201dtbaixa());
							da02_quitacao1.setDa02valor(lancamento.getDa201valorq());
							da02_quitacao1.setDa02multa(lancamento.getDa201multaq());
							da02_quitacao1.setDa02juros(lancamento.getDa201jurosq());
							da02_quitacao1.setDa02encargos(lancamento.getDa201encargosq());
							da02_quitacao1.setDa02desconto(lancamento.getDa201descontoq());
							da02_quitacao1.setDa02valorq(lancamento.getDa201valorq());
							da02_quitacao1.setDa02multaq(lancamento.getDa201multaq());
							da02_quitacao1.setDa02jurosq(lancamento.getDa201jurosq());
							da02_quitacao1.setDa02encargosq(lancamento.getDa201encargosq());
							da02_quitacao1.setDa02descontoq(lancamento.getDa201descontoq());
							da02_quitacao1.setDa02liquidoq(lancamento.getDa201liquidoq());
							da02_quitacao1.setDa02criaorigem("SCF0201");
							da02_quitacao1.setDa11(da11);
							da02_quitacao1.setDa40(da40);
							if (hist != null) da02_quitacao1.setDa02obs(da02_quitacao1.getDa02obs() != null ? da02_quitacao1.getDa02obs() + "\n" + hist : hist);
							if (sb.toString().length() > 0) da02_quitacao1.setDa02obs(da02_quitacao1.getDa02obs() != null ? da02_quitacao1.getDa02obs() + "\n" + sb.toString() : sb.toString());
							//Rateia o documento da quitação de acordo com o lançamento da liberação.
							for (Da2011 da2011: lancamento.getDa2011s()){ //rateio por centro de custo 
								Da021 da021 = new Da021();
								da021.comporEntidade(da02_quitacao1, da2011.getAb20(), da2011.getDa2011valor());
								for (Da20111 da20111: da2011.getDa20111s()) { //detalhe
									Da0211 da0211 = new Da0211();
									da0211.comporEntidade(da021, da20111.getAb40(),  da20111.getDa20111valor());
								}
							}
							da02BO.gravaDocumentoFinanceiro(da02_quitacao1);
						}
					}
				}
				// The commission step runs when Ab49pgtocomis is above 0 and the entry has a
				// document; the same value later selects the credit date.
				if (ab49.getAb49pgtocomis().intValue() > 0 && da02 != null){ //Se pagar comissão, atualiza no dc04
					//SE A COMISSÃO DEVE SER PAGA E FOI QUITADO APENAS UM VALOR E O LANÇAMENTO FINANCEIRO NÃO ATUALIZA O DOCUMENTO FINANCEIRO
					//NÃO PODE EXECUTAR POR CAUSA DO CRÉDITO DE COMISSÃO
					if (da02.getDa02quita().intValue() == 0 && da02_quitacao1 == null) { //se não foi quitado pelo lançamento
						throw new ValidacaoException("O documento de comiss\u00e3o n\u00e3o pode ser gerado para o documento "+da02.getDa02num() + 
								" pago parcialmente,\n pois o c\u00f3digo de lan\u00e7amento est\u00e1 configurado para n\u00e3o atualizar o documento financeiro.");
					}
					//Procura a estrutura de valores do comissionamento no alinhamento de valores
					Dc05 dc05 = this.dc05Dao.findByUniqueKey(da02.getAb15().getAb15id());
					if (dc05 == null) throw new ValidacaoException("O alinhamento de valores para o tipo de documento "+
							da02.getAb15().getAb15codigo()+" - " + da02.getAb15().getAb15nome() + " n\u00e3o foi encontrado.");
					// Percorre todos os representantes informados no documento
					for(int nRep = 0; nRep < 5; nRep++){
						Ab80 rep = null;
						switch(nRep){
							case 0: rep = da02.getAb80ByDa02rep0(); break;
							case 1: rep = da02.getAb80ByDa02rep1(); break;
							case 2: rep = da02.getAb80ByDa02rep2(); break;
							case 3: rep = da02.getAb80ByDa02rep3(); break;
							case 4: rep = da02.getAb80ByDa02rep4(); break;
						}
						// Ab80rscclcto 5 creates a new commission document for this settlement;
						// any other positive value updates the existing commission documents,
						// splitting them when a partial copy was made.
						if (rep != null && rep.getAb80rscclcto().intValue() > 0){
							// Se o documento de comissões deve ser criado pela baixa (posição = 5)
							if(rep.getAb80rscclcto().intValue() == 5){
								// Cria o documento de comissão para a baixa do documento financeiro do representante/distribuidor/franqueado
								if (da02_quitacao1 != null)
									comporDc04(ab49, rep, nRep, da02_quitacao1, dc05, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(), null);
								else
									comporDc04(ab49, rep, nRep, da02, dc05, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(), null);
							} else {//SE A ORIGEM FOI DE UMA BAIXA PARCIAL, DEVE SER QUEBRADO O DOCUMENTO DE COMISSÕES
								if (da02_quitacao1 != null)
									comporDc04Parcial(ab49, rep, nRep, da02_quitacao1, dc05, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault(), da02);
								else {
									// Procura pelo documento de comissões associado ao documento financeiro e representante/distribuidor/franqueado
									List<Dc04> obj = this.dc04Dao.findByDocAndRep(da02.getDa02id(), rep.getAb80id());
									if (obj != null && obj.size() > 0){
											for (Dc04 dc04 : obj){
												// The credit date is set only once, on a settled
												// document whose commission has none yet.
												if (da02.getDa02quita().intValue() > 0 && dc04.getDc04dtcredito() == null){
													if(ab49.getAb49pgtocomis().intValue() == 1){
														dc04.setDc04dtcredito(da02.getDa02dtemis());
													}	else if(ab49.getAb49pgtocomis().intValue() == 2){
														dc04.setDc04dtcredito(da02.getDa02dtbaixa());
													} else if(ab49.getAb49pgtocomis().intValue() == 3){
														dc04.setDc04dtcredito(da02.getDa02dtpgto());
													} else if(ab49.getAb49pgtocomis().intValue() == 4){
														dc04.setDc04dtcredito(da02.getDa02dtvctor());
													} else {
														dc04.setDc04dtcredito(da02.getDa02dtvcton());
													}
												}
												//soma na rubrica, desde que não seja a conta total
												if(dc05.getDc05juros().intValue() != 130){
													dc04.setValor(dc05.getDc05juros(), dc04.getValor(dc05.getDc05juros()).sum(da02.getDa02jurosq()));
												}
												if(dc05.getDc05multa().intValue() != 130){
													dc04.setValor(dc05.getDc05multa(), dc04.getValor(dc05.getDc05multa()).sum(da02.getDa02multaq()));
												}
												if(dc05.getDc05encargos().intValue() != 130){
													dc04.setValor(dc05.getDc05encargos(), dc04.getValor(dc05.getDc05encargos()).sum(da02.getDa02encargosq()));
												}
												if(dc05.getDc05desconto().intValue() != 130){
													dc04.setValor(dc05.getDc05desconto(), dc04.getValor(dc05.getDc05desconto()).sum(da02.getDa02descontoq().absolute()));
												}
												// Only the first item of the copied Dc041 list
												// receives the added amounts; the other items keep
												// their values.
												if (dc04.getDc041s() != null && dc04.getDc041s().size() > 0){
													List<Dc041> lista = new ArrayList<Dc041>();
													lista.addAll(dc04.getDc041s());
													Iterator<Dc041> it = lista.iterator();
													if (it.hasNext()){
														Dc041 dc041 = it.next();
														if(dc05.getDc05juros().intValue() != 130){
															dc041.setValor(dc05.getDc05juros(), dc041.getValor(dc05.getDc05juros()).sum(da02.getDa02jurosq()));
														}
														if(dc05.getDc05multa().intValue() != 130){
															dc041.setValor(dc05.getDc05multa(), dc041.getValor(dc05.getDc05multa()).sum(da02.getDa02multaq()));
														}
														if(dc05.getDc05encargos().intValue() != 130){
															dc041.setValor(dc05.getDc05encargos(), dc041.getValor(dc05.getDc05encargos()).sum(da02.getDa02encargosq()));
														}
														if(dc05.getDc05desconto().intValue() != 130){
															dc041.setValor(dc05.getDc05desconto(), dc041.getValor(dc05.getDc05desconto()).sum(da02.getDa02descontoq().absolute()));
														}
													}
												}
												// Grava o documento de comissão no banco de dados
												dc04BO.gravaDocumento(dc04);
										}
									} else 
										if (rep.getAb80rscclcto().intValue() != 1 && rep.getAb80rscclcto().intValue() != 2) //posições 1 e 2 não precisam de documento de comissão
											throw new ValidacaoException("Nenhum documento de comiss\u00e3o foi encontrado para o representante "+
													rep.getAb80codigo()+" do documento "+
													da02.getDa02num() + ". Verificar par\u00e2metros. Processo cancelado.");
								}
							}
						}
					}
				}
				// dataContab is the document's emission date, moved back to the entry's
				// Da201dtbaixa when the emission is later, and null without a document.
				if (ab49.getAb49contab().intValue() > 0){
					super.setMensagem("Atualizando a contabilidade referente ao lan\u00e7amento.");
					Date dataContab = da02 == null ? null : da02.getDa02dtemis();
					if (da02 != null && (da02.getDa02dtemis().compareTo(lancamento.getDa201dtbaixa())) > 0)
						dataContab = lancamento.getDa201dtbaixa();
					String entidade = null;
					// With tipoNome 0 the entity text is getAa80na; otherwise it is getAa80nome
					// cut to its first 50 characters.
					if (da02 != null) {
						if (tipoNome == 0)
							entidade = da02.getAb80ByDa02ent().getAa80().getAa80na();
						else { 
							entidade = da02.getAb80ByDa02ent().getAa80().getAa80nome();
							if (entidade != null && entidade.length() > 50)
								entidade = entidade.substring(0, 50);
						}
					}
					
					//contabilidade do tipo transitório - junta valores para separar por data
					if(ab49.getAb49contab().equals(3)){
						Set<Da2013> listaTransitorios = new HashSet<Da2013>();
						for (Da2013 transitorio : lancamento.getDa2013s()){
							if (transitorio.getDa2013esttrans().intValue() == 1)
								listaTransitorios.add(transitorio);
						}
						for(Da2013 da2013 : listaTransitorios){
							lancamento.getDa2013s().remove(da2013);
							// Example: two transitory items with the same debit, credit, history,
							// write-off day and company, valued 100 and 50, end up as one map key
							// with value 150; a null account or company appears as "null" in the
							// key.
							StringBuilder sb = new StringBuilder("");
							sb.append(da2013.getAb21ByDa2013ctadeb() == null ? null : da2013.getAb21ByDa2013ctadeb().getAb21id());
							sb.append("/");
							sb.append(da2013.getAb21ByDa2013ctacred() == null ? null : da2013.getAb21ByDa2013ctacred().getAb21id());
							sb.append("/");
							sb.append(da2013.getDa2013hist());
							sb.append("/");
							sb.append(new SimpleDateFormat("dd-MM-yyyy").format(lancamento.getDa201dtbaixa()));
							sb.append("/");
							sb.append(lancamento.getAa65() == null? null : lancamento.getAa65().getAa65id());
							
							String chave = sb.toString();
							// Later items under the same key rewrite the descriptive fields and
							// only the value accumulates; ci is not part of the key, so the last
							// item's ci is kept.
							key.put(chave, "debito", da2013.getAb21ByDa2013ctadeb());
							key.put(chave, "credito", da2013.getAb21ByDa2013ctacred());
							key.put(chave, "historico", da2013.getDa2013hist());
							key.put(chave, "data", lancamento.getDa201dtbaixa());
							key.put(chave, "valor", key.getValorDecimal(chave,"valor").sum(da2013.getDa2013valor()) );
							key.put(chave, "ci", da2013.getDa2013ci());
							key.put(chave, "empSGC", lancamento.getAa65());
						}
					}
					
					// The remaining items (all of them unless Ab49contab is 3) are posted one each
					// with the current numeroAtual; tipo is the document type name cut to 10
					// characters.
					for (Da2013 da2013: lancamento.getDa2013s()){
						String tipo = da02 == null ? null: da02.getAb15().getAb15nome();
						if (tipo != null) 
							tipo = tipo.length() > 10 ? tipo.substring(0, 10) : tipo;
						if (lote != null){
							Eb071 eb071 = new Eb071();
							// The ci passed is the item's Da2013ci when positive, else the
							// document type's Ab15ci, or 0 without a document; the amount is
							// posted as an absolute value, with the item's split as Eb0711 rows.
							eb071.comporEntidade(lote, numeroAtual, null, lancamento.getDa201dtbaixa(), da2013.getAb21ByDa2013ctadeb(), 
									da2013.getAb21ByDa2013ctacred(), da2013.getDa2013ctacc(), da2013.getDa2013valor().absolute(),
									da2013.getDa2013hist(), da2013.getDa2013ci().intValue() > 0 ? da2013.getDa2013ci().intValue() : da02 == null ? 0 : da02.getAb15().getAb15ci().intValue(),
									da02 == null ? null : da02.getAb80ByDa02ent(), tipo, da02 == null ? 0 : da02.getDa02num().intValue(), 
									da02 == null ? null : da02.getDa02serie(), dataContab, entidade, null);
							for (Da20131 da20131: da2013.getDa20131s()){ //Rateio
								Eb0711 eb0711 = new Eb0711();
								eb0711.comporEntidade(eb071, da20131.getAb20(),  da20131.getDa20131valor());
							}
							eb07BO.validarLancamento(eb071,false,true,lancamento.getAa65());
							// With a batch, a Da023 link to the settlement copy, or else to the
							// document, is recorded only when agrupar is false.
							if (agrupar == false && (da02 != null || da02_quitacao1 != null)){
								Da023 da023 = new Da023();
								da023.comporEntidade(da02_quitacao1 != null ? da02_quitacao1:da02, null, eb071);
								listaDa023.add(da023);
							}
						} else {
							// Without a batch, the item becomes an Eb04 saved at once under the
							// same ci rule, and it is linked through Da023 whenever the entry has
							// a document.
							Eb04 lct = new Eb04();
							lct.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lct.getNomeEmpCentralizadora())
											 , numeroAtual, lancamento.getDa201dtbaixa(), da2013.getAb21ByDa2013ctadeb(), da2013.getAb21ByDa2013ctacred(), da2013.getDa2013ctacc(),
											 da2013.getDa2013valor().absolute(), da2013.getDa2013hist(), da2013.getDa2013ci().intValue() > 0 ? da2013.getDa2013ci().intValue() : da02 == null ? 0 : da02.getAb15().getAb15ci().intValue(),
											 0, 0, da02 == null ? null : da02.getAb80ByDa02ent(), tipo, da02 == null ? 0 : da02.getDa02num().intValue(), da02 == null ? null : da02.getDa02serie(),
											 dataContab, entidade, null, 0, null, MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
							for (Da20131 da20131: da2013.getDa20131s()){ //Rateio
								Eb041 eb041 = new Eb041();
								eb041.comporEntidade(lct, da20131.getAb20(),  da20131.getDa20131valor());
							}
							eb04BO.gravarLancamento(lct, lancamento.getAa65());
							if (da02 != null || da02_quitacao1 != null){
								Da023 da023 = new Da023();
								da023.comporEntidade(da02_quitacao1 != null ? da02_quitacao1:da02, lct, null);
								listaDa023.add(da023);
							}
						}
						// Each posted item takes one number, so the items of an entry get
						// consecutive numbers.
						Integer auxiliar = numeroAtual;
						numeroAtual = numeroAtual + 1;
					} //lancamento contabil
				}
			} //lancamento
			
			// The summed transitory totals are posted after all entries, continuing the same
			// numbering, with no document, entity or Da023 link.
			for(Object obj : key.keySet()){
				Ab21 debito  = (Ab21) key.getValueAt(obj, "debito");
				Ab21 credito = (Ab21) key.getValueAt(obj, "credito");
				
				int ci = 0;
				if(debito == null && credito == null) ci = 0;
				// ci becomes 1 when the debit account has Ab21icc 1, else 2 when the credit
				// account has it, else 0; e.g. a debit account with 0 and a credit account with 1
				// gives 2, and both with 1 gives 1.
				if(debito != null) ci = debito.getAb21icc().intValue() == 1 ? 1 : 0;
				if(credito != null){
					if(ci != 1)
						ci = credito.getAb21icc().intValue() == 1 ? 2 : 0;
				}
				
				if (lote != null){
					Eb071 eb071 = new Eb071();
					eb071.comporEntidade(lote, numeroAtual, null, key.getValorDate(obj, "data"), debito, credito, ci,
								key.getValorDecimal(obj, "valor").absolute(), key.getValorString(obj, "historico"), key.getValorInteger(obj,"ci"), null, null,
								0, null, null, null, null);

					eb07BO.validarLancamento(eb071,false,true,(Aa65)key.getValueAt(obj,"empSGC"));
				} else {
					Eb04 lct = new Eb04();
					lct.comporEntidade(this.getVariaveisDoSistema().getEmpresaCentralizadora(lct.getNomeEmpCentralizadora())
									 , numeroAtual, key.getValorDate(obj, "data"),debito,credito, ci,
					                 key.getValorDecimal(obj, "valor").absolute(), key.getValorString(obj, "historico"),key.getValorInteger(obj,"ci"), 0, 0,
					                 null, null, 0, null, null, null, null, 0, null,MetodosDiversos.getDataUsrUltimaAlteracao(), this.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());

					eb04BO.gravarLancamento(lct,(Aa65)key.getValueAt(obj,"empSGC"));
				}
				
				Integer auxiliar = numeroAtual;
				numeroAtual = numeroAtual + 1;
			}
			// The batch is saved only after all its lines were validated; grouping, when
			// requested, then runs on the saved batch.
			if (lote != null){
				eb07BO.gravarLoteContabil(lote,false,false);
				if (agrupar == true)
					eb071BO.agruparLancamentos(lote.getEb07id());
			}
			// Links are saved last, after the documents and accounting entries they point to were
			// stored in this transaction.
			for(Da023 da023On: listaDa023)
					da023Dao.saveOrUpdate(da023On);
			//Atualiza a data atual do sistema quando a liberação ocorreu com uma data maior que a do ambiente
			if (dataAtual.compareTo(dataAtualDoSql) > 0){ 
				super.setMensagem("Atualizando a data atual do sistema nos par\u00e2metros.");
				SimpleDateFormat formatter = new SimpleDateFormat("dd/MM/yyyy" );
				this.factory.getAb01BO().atualizarParametro("DATAATUAL", "SCF", formatter.format(dataAtual));
			}
			super.setMensagem("Excluindo o movimento liberado.");
			// Deleting the movement is the last step before commit, so a failure at any earlier
			// step leaves the movement in place after the rollback.
			da20Dao.delete(movimento);
			RootDAO.commit(tx);
		} catch(Exception e) {
			// Rolls back every write of this release and rethrows the same exception; the finally
			// block closes the session whether or not the release committed.
			RootDAO.rollback(tx);
			throw e;
		} finally{
			RootDAO.closeSession(tx);
		}
	}
	
	/**
	 * Creates one new commission document for the given document and representative position, and
	 * refuses to run if one already exists for that pair.
	 */
	private void comporDc04(Ab49 ab49, Ab80 rep, int rep_pos, Da02 da02, Dc05 dc05, String usuario, Integer nivelDefault, Dc04 dc04Pai)throws ThreadCanceladaException, Exception, ValidacaoException{
		// Procura pelo documento de comissões associado ao documento financeiro e representante/distribuidor/franqueado
		List<Dc04> obj = dc04Dao.findByDocAndRep(da02.getDa02id(), rep.getAb80id());
		if (obj != null && obj.size() > 0){
			throw new ValidacaoException("O documento de comiss\u00f5es para o representante "+
											rep.getAb80codigo()+" do documento "+
											da02.getDa02num() + " j\u00e1 existe. Verificar par\u00e2metros. Processo cancelado.");
		}
		// Inclui novo documento de comissão
		Dc04 dc04 = new Dc04();
		// Procura a próxima sequência do documento de comissão
		dc04.setDc04seq(dc04Dao.findProxSequencia(rep.getAb80id(), da02.getDa02id()));
		// Preenche o objeto da classe Dc04
		dc04.setAb80(rep);
		dc04.setDa02(da02);
		
		// Credit date by Ab49pgtocomis: 1 takes Da02dtemis, 2 Da02dtbaixa, 3 Da02dtpgto, 4
		// Da02dtvctor, and any other value Da02dtvcton.
		if(ab49.getAb49pgtocomis().intValue() == 1){
			dc04.setDc04dtcredito(da02.getDa02dtemis());
		}else if(ab49.getAb49pgtocomis().intValue() == 2){
			dc04.setDc04dtcredito(da02.getDa02dtbaixa());
		}else if(ab49.getAb49pgtocomis().intValue() == 3){
			dc04.setDc04dtcredito(da02.getDa02dtpgto());
		}else if(ab49.getAb49pgtocomis().intValue() == 4){
			dc04.setDc04dtcredito(da02.getDa02dtvctor());
		}else{
			dc04.setDc04dtcredito(da02.getDa02dtvcton());
		}
		
		dc04.setDc04bccomis(new Decimal(0));
		// The commission rate comes from the document's rate for the same position 0 to 3; any
		// other position reads rate 4.
		dc04.setDc04txcomis(rep_pos == 0 ? da02.getDa02txcomis0() : (rep_pos == 1 ? da02.getDa02txcomis1() : (rep_pos == 2 ? da02.getDa02txcomis2() : (rep_pos == 3 ? da02.getDa02txcomis3() : da02.getDa02txcomis4()))));
		dc04.setDc04vlrcomis(new Decimal(0));
		// Without a parent document, all 130 slots start at zero before the mapped amounts are
		// written.
		if (dc04Pai == null) {
			for (int campo = 0; campo < 130; campo++) 
				dc04.setValor(campo, new Decimal(0));
		} else { //valores proporcionais aos do documento pai
			Decimal perc = da02.getDa02liquidoq().divide(dc04.getValor(dc05.getDc05valor()),Scale.ROUND_34);
			for (int campo = 0; campo < 130; campo++) 
				dc04.setValor(campo, dc04Pai.getValor(campo).multiply(perc));
		}
		// An unsettled document (Da02quita 0) fills only the value slot, with the document value;
		// a settled one fills value, interest, fine, charges, discount (absolute) and net with the
		// paid amounts.
		if(da02.getDa02quita().intValue() == 0){
			if(dc05.getDc05valor().intValue() != 130) dc04.setValor(dc05.getDc05valor(), da02.getDa02valor());
		}else{
			// Preenche os demais valores de acordo com o alinhamento de valores para comissões
			if(dc05.getDc05valor().intValue() != 130) dc04.setValor(dc05.getDc05valor(), da02.getDa02valorq());
			if(dc05.getDc05juros().intValue() != 130) dc04.setValor(dc05.getDc05juros(), da02.getDa02jurosq());
			if(dc05.getDc05multa().intValue() != 130) dc04.setValor(dc05.getDc05multa(), da02.getDa02multaq());
			if(dc05.getDc05encargos().intValue() != 130) dc04.setValor(dc05.getDc05encargos(), da02.getDa02encargosq());
			if(dc05.getDc05desconto().intValue() != 130) dc04.setValor(dc05.getDc05desconto(), da02.getDa02descontoq().absolute());
			if(dc05.getDc05liquido().intValue() != 130) dc04.setValor(dc05.getDc05liquido(), da02.getDa02liquidoq());
		}		
		// Preenche dados gerais do Documento de Comissões
		dc04.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(dc04.getNomeEmpCentralizadora()));
		dc04.setDc04du(usuario);
		dc04.setDc04nv(nivelDefault);
		try{
			this.factory.getDc04BO().gravaDocumento(dc04);
		}catch (Exception e){
			throw e;
		}
	}
	
	/**
	 * Splits each existing commission document of the original into the part paid by this partial
	 * settlement, linked to the settlement copy, and the part that stays with the original.
	 */
	private void comporDc04Parcial(Ab49 ab49, Ab80 rep, int rep_pos, Da02 da02_quitacao1, Dc05 dc05, String usuario, Integer nivelDefault, Da02 da02_original)throws ThreadCanceladaException, Exception, ValidacaoException{
		// Procura pelo documento de comissões associado ao documento financeiro e representante/distribuidor/franqueado
		List<Dc04> obj = this.dc04Dao.findByDocAndRep(da02_original.getDa02id(), rep.getAb80id());
		// sem documento de comissão só prossegue nas posições 1 e 2, que não precisam recebê-la
		if (obj != null && obj.size() != 0 || rep.getAb80rscclcto().intValue() == 1 || rep.getAb80rscclcto().intValue() == 2) {
			int seq = dc04Dao.findProxSequencia(rep.getAb80id(), da02_quitacao1.getDa02id());
			//Atualiza cada comissão original e gera uma nova comissão vinculada ao documento parcial
			for (Dc04 dc04 : obj){
				// Fraction for the new part: the copy's paid net over the copy value plus the
				// reduced original value, which together make the value before settlement;
				// example: 1000 with 400 paid and a net of 400 gives 400/(400+600) = 0.4.
				Decimal perc = da02_quitacao1.getDa02liquidoq().divide(da02_quitacao1.getDa02valor().sum(da02_original.getDa02valor()),Scale.ROUND_34);
				Dc04 dc04Novo = new Dc04();
				dc04Novo.setDc04seq(seq);
				dc04Novo.setAb80(rep);
				dc04Novo.setDa02(da02_quitacao1);
				if(ab49.getAb49pgtocomis().intValue() == 1) 
					dc04Novo.setDc04dtcredito(da02_quitacao1.getDa02dtemis());
				else if(ab49.getAb49pgtocomis().intValue() == 2) 
					dc04Novo.setDc04dtcredito(da02_quitacao1.getDa02dtbaixa());
				else if(ab49.getAb49pgtocomis().intValue() == 3) 
					dc04Novo.setDc04dtcredito(da02_quitacao1.getDa02dtpgto());
				else if(ab49.getAb49pgtocomis().intValue() == 4) 
					dc04Novo.setDc04dtcredito(da02_quitacao1.getDa02dtvctor());
				else 
					dc04Novo.setDc04dtcredito(da02_quitacao1.getDa02dtvcton());
				dc04Novo.setDc04dtcalc(dc04.getDc04dtcalc());
				dc04Novo.setDc04bccomis(new Decimal(0));
				dc04Novo.setDc04txcomis(dc04.getDc04txcomis());
				dc04Novo.setDc04vlrcomis(new Decimal(0));
				// Each slot moves its rounded share to the new document and the original keeps the
				// difference, so the two add up to the former amount; e.g. a slot of 250 gives 100
				// to the new document and keeps 150.
				for (int campo = 0; campo < 130; campo++) {
					Decimal valor = dc04.getValor(campo).multiply(perc);
					dc04Novo.setValor(campo, valor.round(2));
					dc04.setValor(campo, dc04.getValor(campo).subtract(dc04Novo.getValor(Integer.valueOf(campo))));					
				}
				dc04Novo.setAa65(this.getVariaveisDoSistema().getEmpresaCentralizadora(dc04Novo.getNomeEmpCentralizadora()));
				dc04Novo.setDc04du(usuario);
				dc04Novo.setDc04nv(nivelDefault);
				// Items are copied to the new document with their full amounts; the loops below
				// then scale them.
				List<Dc041> listaDc041 = new ArrayList<Dc041>();
				listaDc041.addAll(dc04.getDc041s());
				for (Dc041 objOriginal : listaDc041){
					Dc041 aux = new Dc041();
					aux.setDc041seq(objOriginal.getDc041seq());
					aux.setAb50(objOriginal.getAb50());
					aux.setDc041descr(objOriginal.getDc041descr());
					aux.setDc041umv(objOriginal.getDc041umv());
					for (int campo = 0; campo < 130; campo++) 
						aux.setValor(campo, objOriginal.getValor(campo));
					dc04Novo.addToDc041s(aux);
					dc04.addToDc041s(objOriginal);
				}
				// For each slot, the new items are scaled by the fraction and the last one closes
				// on the new header's slot; e.g. a header of 100 with items scaling to 60.01 and
				// 40.00 gives the last item 39.99.
				for (int campo = 0; campo < 130; campo++){
					int nItem = 1;
					Decimal detTotal = new Decimal(0);
					for (Dc041 det : dc04Novo.getDc041s()){
						Decimal det_valor = det.getValor(campo).multiply(perc).round(2);
						detTotal = detTotal.sum(det_valor);
						if (nItem == listaDc041.size()){
							det.setValor(campo, det_valor.sum(dc04Novo.getValor(Integer.valueOf(campo)).subtract(detTotal)));
						} else
							det.setValor(campo, det_valor);
						nItem++;
					}
					nItem = 1;
					detTotal = new Decimal(0);
					for (Dc041 det : dc04.getDc041s()){
						Decimal det_valor = det.getValor(campo).multiply(new Decimal(1).subtract(perc)).round(2);
						detTotal = detTotal.sum(det_valor);
						// The original items keep the remaining fraction (1 - perc), and the last one is
						// forced to close on the original header's remaining value.
						if (nItem == listaDc041.size()){
							det.setValor(campo, det_valor.sum(dc04.getValor(Integer.valueOf(campo)).subtract(detTotal)));
						} else
							det.setValor(campo, det_valor);
						nItem++;
					}
				}
				// The reduced original is saved before the new document; seq then moves on for the
				// next original.
				Dc04BO dc04BO = ProcessoMultitec.factory.getDc04BO();
				dc04BO.gravaDocumento(dc04);
				dc04BO.gravaDocumento(dc04Novo);
				seq++;
			}
			return;
		}
		// Reached only when there are no commission documents and the position is neither 1 nor 2.
		throw new ValidacaoException("Nenhum documento de comiss\u00e3o foi encontrado para o representante "+
				rep.getAb80codigo()+" do documento "+
				da02_quitacao1.getDa02num() + ". Verificar par\u00e2metros. Processo cancelado.");
	}

}
