/*
 * Settles receivable financial documents in one transaction and turns the payment rows used to pay
 * them into financial launches, accounting entries, a change voucher and new receivable documents.
 * receberDocumentos drives the flow: quitarDocumentoFinanceiro settles each document, each settled
 * record goes through gerarLancamentoFinanceiro, which spreads the payment rows over launches with
 * abaterTesouraria, and contabilizar then posts its accounting lines. The payment-row MultiMap is
 * shared state, because its added diferenca column carries each row's still-unassigned amount from
 * one launch to the next. After settlement, criarDocumentoARealizar creates receivables for rows
 * with an instalment option, and their description is appended to the settled records.
 */
package sam.business.spv;

import java.util.Date;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import sam.business.cgs.Ab39BO;
import sam.business.scf.Da11BO;
import sam.business.scf.Da12BO;
import sam.business.scf.Da20BO;
import sam.business.scv.Ea01BO;
import sam.business.sgc.Eb04BO;
import sam.dao.cgs.Ab381DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.sgc.Eb04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import cadastro.Ab02;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab20;
import cadastro.Ab21;
import cadastro.Ab31;
import cadastro.Ab38;
import cadastro.Ab381;
import cadastro.Ab39;
import cadastro.Ab45;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;
import sam.vo.scf.Da10;
import sam.vo.scf.Da11;
import sam.vo.scf.Da111;
import sam.vo.scf.Da1111;
import sam.vo.scf.Da112;
import sam.vo.scf.Da12;
import sam.vo.sgc.Eb04;
import sam.vo.sgc.Eb041;

public class SPV0230BO extends ProcessoMultitec { 

	private Ab381DAO ab381Dao = RootDAO.factory.getAb381DAO();
	private Da02DAO da02Dao  = RootDAO.factory.getDa02DAO();
	private Eb04DAO eb04Dao = RootDAO.factory.getEb04DAO();

	/**
	 * Documents rows need da02id, valor, multa, juros, encargos and desconto; total is the
	 * denominator for the proportional spread of payment rows over launches. Any exception rolls
	 * back the transaction opened here and is rethrown, and the session is closed in every case.
	 */
	public Set<Long> receberDocumentos(final Decimal total, final Decimal troco, final Ab49 lancamentoRecebimento, final Ab49 lancamentoARealizar, final Da10 da10, final MultiMap documentos, final MultiMap vales, final String observacao, final boolean bosastifizar, final Ab45 ab45) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction transaction = null;
		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();
			if ( documentos == null || documentos.size() == 0 )
				throw new ValidacaoException("Nenhum documento financeiro informado.");
			if ( lancamentoRecebimento == null )
				throw new ValidacaoException("O código de lançamento financeiro para recebimento de documentos não foi informado.");
			if ( lancamentoARealizar == null )
				throw new ValidacaoException("O código de lançamento financeiro para gerar documentos a receber não foi informado.");
			StringBuilder observacaoVales = new StringBuilder();
			// dadosVales is the same MultiMap as vales, so the diferenca column is also visible to
			// criarDocumentoARealizar; it starts at each row's valor and shrinks as
			// abaterTesouraria assigns parts of that row to launches.
			final MultiMap dadosVales = vales;
			dadosVales.addColuns("diferenca");
			for ( int i = 0; i < vales.size(); i++ ) {
				Ab39 ab39 = (Ab39)vales.getValueAt(i, "ab39"); 
				if ( ab39 != null ) {
					if ( observacaoVales.toString().length() > 0 )
						observacaoVales.append(", ");
					observacaoVales.append(ab39.getAb39num());
				}
				dadosVales.setValueAt(vales.getValorDecimal(i, "valor"), i, "diferenca");
			}
			Set<Long> da02ids = new HashSet<Long>();
			Da02 da02Troco = null;
			// Null when no row carries an Ab39, in which case no voucher note is appended to the
			// settled records.
			final String textoVales = observacaoVales.toString().length() > 0 ? "Vales utilizados no recebimento do documento: " + observacaoVales.toString() : null;
			StringBuilder observacaoDocumentosRecebidos = new StringBuilder();
			
			for ( int i = 0; i < documentos.size(); i++ ) {
				Da02 da02 = da02Dao.get( documentos.getValorLong(i, "da02id") );
				// The first document supplies the entity for the change voucher and the fallback
				// entity, holder and operation for new receivables.
				if ( i == 0 )
					da02Troco = da02;
				// da02ids is replaced on every pass, so after the loop it holds only the ids
				// returned for the last document, and those are what get the extra note and what
				// the method returns.
				da02ids = quitarDocumentoFinanceiro( da02, lancamentoRecebimento, documentos.getValorDecimal(i, "valor"), documentos.getValorDecimal(i, "multa"), documentos.getValorDecimal(i, "juros"), documentos.getValorDecimal(i, "encargos"), documentos.getValorDecimal(i, "desconto") );
				int j = 1;
				for ( Long id : da02ids ) {
					Da02 da02Baixado = da02Dao.get(id);
					// The flag is true only for the last id of the last document, so that final
					// launch takes every payment row's remaining diferenca; e.g. with two
					// documents returning one id each it is false for the first launch and true
					// for the second.
					Da11 da11 = gerarLancamentoFinanceiro(da02Baixado, da10, dadosVales, total, (((i+1) == documentos.size()) && (j == da02ids.size())));
					contabilizar(da02Baixado, da11);
					da02Baixado.setDa11( da11 );
					if ( observacao != null )
						da02Baixado.setDa02obs( da02Baixado.getDa02obs() == null ? observacao : da02Baixado.getDa02obs() + "\n" + observacao );
					if ( textoVales != null )
						da02Baixado.setDa02obs( da02Baixado.getDa02obs() == null ? textoVales : da02Baixado.getDa02obs() + "\n" + textoVales );
					da02Dao.salvarEspecificoBODocumento(da02Baixado);
					if ( observacaoDocumentosRecebidos.toString().length() > 0 )
						observacaoDocumentosRecebidos.append(", ");
					// Lists the document that was paid (number-instalment), not the records
					// produced by settlement; this text feeds the change voucher and the new
					// receivables' notes.
					observacaoDocumentosRecebidos.append( da02.getDa02num() + "-" + da02.getDa02parcela() );
					j++;
				}
			}
			// gerar vale a partir do troco
			Ab39BO ab39Bo = ProcessoMultitec.factory.getAb39BO();
			// A null or zero change produces no voucher.
			if ( troco != null && !troco.equals(0.0) )
				ab39Bo.gerarVale(troco, da02Troco.getAb80ByDa02ent(), "Vale ref. troco de recebimento dos documentos financeiros: " + observacaoDocumentosRecebidos.toString());
			StringBuilder observacaoARealizar = new StringBuilder();
			// docsGerados collects a description of each receivable created; when non-empty it is
			// appended to the notes of the last document's settled records below.
			criarDocumentoARealizar(vales, lancamentoARealizar, da02Troco, ab45, bosastifizar, observacaoDocumentosRecebidos.toString(), observacaoARealizar);
			if ( observacaoARealizar.toString().length() > 0 )
				for ( Long id : da02ids ) {
					final Da02 da02 = da02Dao.get( id );
					da02.setDa02obs( da02.getDa02obs() == null ? observacaoARealizar.toString() : da02.getDa02obs() + "\n" + observacaoARealizar.toString() );
					da02Dao.salvarEspecificoBODocumento(da02);
				}
			RootDAO.commit(transaction);
			return da02ids;
		} catch ( final Exception e ) {
			// Rolling back here means a failure on a later document also undoes the settlement of
			// earlier ones.
			RootDAO.rollback(transaction);
			throw e;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
	
	/**
	 * Fills the payment fields with the current date and the given amounts, then hands the
	 * document to the Da02 BO, whose returned id set is what receberDocumentos launches and books.
	 */
	private Set<Long> quitarDocumentoFinanceiro(final Da02 da02Troco, final Ab49 lancamentoRecebimento, final Decimal valor, final Decimal multa, final Decimal juros, final Decimal encargos, final Decimal desconto) throws Exception {
		super.setMensagem("Baixando documentos financeiros.");
		da02Troco.setAb49(lancamentoRecebimento);
		da02Troco.setDa02descr(lancamentoRecebimento.getAb49descr());
		da02Troco.setDa02dtpgto(new Date());
		da02Troco.setDa02dtbaixa(new Date());
		da02Troco.setDa02valorq(valor);
		da02Troco.setDa02multaq(multa);
		da02Troco.setDa02jurosq(juros);
		da02Troco.setDa02encargosq(encargos);
		da02Troco.setDa02descontoq(desconto);
		// Net amount is valor + multa + juros + encargos - |desconto|; e.g. 100 + 2 + 1 + 0 with
		// desconto -5 gives 98, since the discount's sign is ignored.
		da02Troco.setDa02liquidoq(da02Troco.getDa02valorq().sum(da02Troco.getDa02multaq()).sum(da02Troco.getDa02jurosq()).sum(da02Troco.getDa02encargosq()).subtract(da02Troco.getDa02descontoq().absolute()));
		return ProcessoMultitec.factory.getDa02BO().baixarDocumentoAndAtualizaComissao(da02Troco);
	}
	
	/**
	 * Returns null and saves nothing when the posting code's ab49ctac is not 1; d marks the final
	 * launch of the whole receipt and is passed on to abaterTesouraria.
	 */
	private Da11 gerarLancamentoFinanceiro(final Da02 da02, Da10 da10, final MultiMap dadosVales, final Decimal total, final boolean d) throws ValidacaoException, ThreadCanceladaException, Exception {
		Da11 da11 = null;
		final Ab49 ab49 = da02.getAb49();
		if ( ab49.getAb49ctac().intValue() == 1 ) {
			Da11BO da11BO = ProcessoMultitec.factory.getDa11BO();
			Da12BO da12BO = ProcessoMultitec.factory.getDa12BO();
			super.setMensagem("Gerando lançamento financeiro.");
			String historico = null;
			if ( ab49.getAb23ByAb49hp() != null )
				historico = MetodosDiversos.montarHistorico( ab49.getAb23ByAb49hp().getAb23redacao(), da02.getAb15().getAb15nome(), da02.getDa02num(), da02.getDa02serie(), da02.getDa02dtemis(), da02.getAb80ByDa02ent().getAa80().getAa80na(), da02.getDa02obs(), da02.getDa02parcela(), null, null);
			// Fallback text when the posting code has no template or the template yields an empty
			// string.
			if ( historico == null || historico.length() == 0 )
				historico = "Recebimento do documento: " + da02.getDa02num() + " parcela: " + da02.getDa02parcela();
			// The launch value is the net amount set during settlement.
			Decimal valor =  da02.getDa02liquidoq();
			da11 = new Da11();
			da11.comporEntidade(super.getVariaveisDoSistema().getEmpresaCentralizadora(da11.getNomeEmpCentralizadora()), da10, 0, new Date(), ab49, da02 == null ? null : da02.getAb15(), da02 == null ? null : da02.getDa02num(), da02 == null ? null : da02.getDa02parcela(), da02 == null ? null : da02.getDa02serie(), da02 == null ? null : da02.getDa02dtemis(), da02 == null ? null : da02.getDa02quita(), da02 == null ? null : da02.getAb80ByDa02ent(), null, valor, historico, 0, 0, null, super.getVariaveisDoSistema().getUsuarioLogado().getAa30user(), MetodosDiversos.getDataUsrUltimaAlteracao(), super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
			// Copies each Da021 split and its Da0211 sub-splits into Da111 and Da1111 records with
			// the same keys and values.
			for ( Da021 da021 : da02.getDa021s() ) {
				Da111 da111 = new Da111();
				da111.comporEntidade(da11, da021.getAb20(), da021.getDa021valor());
				for ( Da0211 da0211 : da021.getDa0211s() ) {
					Da1111 da1111 = new Da1111();
					da1111.comporEntidade(da111, da0211.getAb40(), da0211.getDa0211valor());
				}
			}
			// Every payment row is offered to each launch; its type comes from the instalment
			// option's Ab15 or, without one, from the ab15Troco column.
			for ( int i = 0; i < dadosVales.size(); i++  ) {
				Ab38 ab38 = (Ab38)dadosVales.getValueAt(i, "ab38");
				Ab15 ab15 = ab38 == null ? null : ab38.getAb15();
				if ( ab15 == null )
					ab15 = (Ab15)dadosVales.getValueAt(i, "ab15Troco");
				Da12 da12 = (Da12)dadosVales.getValueAt(i, "da12");
				Ab39 ab39 = (Ab39)dadosVales.getValueAt(i, "ab39");
				final Decimal valorParcela = abaterTesouraria(i, dadosVales, total, da11, d);
				// A row with nothing assigned to this launch produces no Da112 and leaves the
				// cheque status untouched.
				if ( !valorParcela.equals(0.0) ) {
					Da112 da112 = new Da112();
					da112.comporEntidade(da11, ab15.getAb15liquidez(), ab15, dadosVales.getValorInteger(i, "num"), dadosVales.getValorDate(i, "dtemis") == null ? new Date() : dadosVales.getValorDate(i, "dtemis"), dadosVales.getValorDate(i, "dtvcto") == null ? new Date() : dadosVales.getValorDate(i, "dtvcto"), valorParcela, dadosVales.getValorString(i, "cm"), dadosVales.getValorString(i, "numbco"), dadosVales.getValorString(i, "agebco"), dadosVales.getValorString(i,"ctabco"), dadosVales.getValorString(i,"clibco"), null, da12, ab39);
					da12BO.atualizarStatusCheque(da12, ab49.getAb49statch());
				}
			}
			da11BO.gravaLancamento( da11 );
		}
		return da11;
	}

	/**
	 * Decides how much of payment row `row` goes to launch da11 and lowers that row's diferenca by
	 * the same amount.
	 */
	private Decimal abaterTesouraria(final int row, final MultiMap dados, final Decimal total, final Da11 da11, final boolean d) {
		final Decimal valorVale = dados.getValorDecimal(row, "valor");
		// On the final launch the row's whole remainder is used, so across all launches each row's
		// amounts add up to its valor, absorbing rounding drift.
		if ( d )
			return dados.getValorDecimal(row, "diferenca");
		final Decimal valorARetirar;
		// For the last row the launch takes what its value still lacks after the Da112 amounts
		// already held by da11, so the rows of one launch sum to its value; e.g. launch 100 with
		// an earlier row of 50 gives 50.
		if ( (row +1) == dados.size() ) {
			Decimal somatorio = new Decimal(0);
			for ( Da112 da112 : da11.getDa112s() )
				somatorio = somatorio.sum( da112.getDa112valor() );
			valorARetirar = da11.getDa11valor().subtract(somatorio);
		} else 
			valorARetirar = valorVale.multiply( da11.getDa11valor().multiply(new Decimal(100)).divide(total,Scale.ROUND_34)).divide(new Decimal(100), Scale.ROUND_34).round(2);
		dados.setValueAt(dados.getValorDecimal(row, "diferenca").subtract(valorARetirar), row, "diferenca");
		return valorARetirar;
	}

	private void contabilizar(final Da02 da02, Da11 da11) throws Exception {
		final Ab49 ab49 = da02.getAb49();
		// Only posting codes with ab49contab above zero produce accounting entries.
		if ( ab49.getAb49contab().intValue() > 0 ) {
			super.setMensagem("Contabilizando lançamento financeiro.");
			Da20BO da20Bo = ProcessoMultitec.factory.getDa20BO();
			Eb04BO eb04Bo = ProcessoMultitec.factory.getEb04BO();
			new MultiMap("ab21deb, ab21cred, icc, historico, valor, ab20s");
			final MultiMap contabilidade = da20Bo.dadosContabilidade(da11, da02.getAb49() );
			if ( contabilidade != null && contabilidade.size() > 0 ) {
				// Consecutive entry numbers start at the next free number and grow by one per
				// accounting row.
				Integer lctoNum = eb04Dao.findProxNumLcto();
				// The note is the document type's name cut to its first 10 characters.
				String obs = da02 == null ? null : da02.getAb15().getAb15nome();
				if ( obs != null )
					obs = obs.length() > 10 ? obs.substring(0, 10) : obs;
				for ( int i = 0; i < contabilidade.size(); i++ ) {
					Eb04 eb04 = new Eb04();
					// The value is stored as an absolute number; the row's debit and credit
					// accounts carry the direction.
					eb04.comporEntidade(super.getVariaveisDoSistema().getEmpresaCentralizadora(eb04.getNomeEmpCentralizadora()), lctoNum , da11.getDa11data(), (Ab21) contabilidade.getValueAt(i, "ab21deb"),(Ab21) contabilidade.getValueAt(i, "ab21cred"), contabilidade.getValorInteger(i, "icc"),  contabilidade.getValorDecimal(i, "valor").absolute(), contabilidade.getValorString(i, "historico"), da02 == null ? 0 : da02.getAb15().getAb15ci().intValue(),  0, 0, da02 == null ? null : da02.getAb80ByDa02ent(), obs, da02 == null ? 0 : da02.getDa02num().intValue(),da02 == null ? null : da02.getDa02serie(), da02 == null? null : da02.getDa02dtemis(), da02 == null ? null : da02.getAb80ByDa02ent().getAa80().getAa80na(), null, 0, null, MetodosDiversos.getDataUsrUltimaAlteracao(), super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
					// Each ab20s map entry becomes one Eb041 split with that key's amount.
					final Map<Ab20, Decimal> rateio = (Map<Ab20, Decimal>) contabilidade.getValueAt(i, "ab20s");
					for ( Ab20 ab20 : rateio.keySet() )
						new Eb041().comporEntidade(eb04, ab20, rateio.get(ab20) );
					eb04Bo.gravarLancamento(eb04);
					lctoNum++;
				}
			}
		}
	}

	/**
	 * Walks the payment rows and, for each with an instalment option and a parcelas count, creates
	 * receivable documents under ab49ARealizar; rows lacking either are skipped, while missing
	 * setup raises ValidacaoException. Each created document's description is appended to
	 * docsGerados.
	 */
	private void criarDocumentoARealizar(final MultiMap dados, final Ab49 ab49ARealizar, final Da02 da02Troco, final Ab45 ab45, final boolean bosastifizar, final String observacao, final StringBuilder docsGerados) throws ValidacaoException, Exception {
		final Ea01BO ea01Bo = ProcessoMultitec.factory.getEa01BO();
		if ( dados!= null && dados.size() > 0 ) {
			super.setMensagem("Gerando documentos a receber.");
			for ( int i = 0; i < dados.size(); i++ ) {
				Ab38 opcParc = (Ab38)dados.getValueAt(i, "ab38");
				if ( opcParc != null ) {
					Integer numParc = dados.getValorInteger(i, "parcelas");
					if ( numParc != null ) {
						Ab381 parc = ab381Dao.findByIdOpcaoParcAndParcela( opcParc.getAb38id(), numParc);
						if ( parc == null )
							throw new ValidacaoException("Não foi encontrada a parcela corresponde na opção de parcelamento " + opcParc.getAb38descr() + " para o número de vezes informado.");
						// ab45 is used only when bosastifizar is true, and even then only for
						// documents whose entity falls back to the first paid document's entity.
						final Ab45 ab45Parcela = bosastifizar ? ab45 : null;
						Ab80 entidade = opcParc.getAb80();
						Ab45 ab45Doc = null;
						if ( entidade == null ) {
							entidade = da02Troco == null ? null : da02Troco.getAb80ByDa02ent();
							ab45Doc = ab45Parcela;
						}
						// If neither the option nor the first document yields an entity, the row
						// creates nothing.
						if ( entidade != null ) {
							Ab15 ab15 = opcParc.getAb15();
							if ( ab15 == null )
								throw new ValidacaoException("Necessário informar o tipo de documento para a opção de parcelamento " + opcParc.getAb38descr() );
							final Ab31 ab31 = parc.getAb31();
							if ( ab31 == null )
								throw new ValidacaoException("Necessário informar a condição de pagamento referente a parcela " + parc.getAb381parc() + " para a opção de parcelamento " + opcParc.getAb38descr() );
							// Holder and operation come from the entity first, then from the first
							// paid document; without both, the row fails.
							Ab02 ab02 = entidade.getAb02ByAb80cport();
							if ( ab02 == null )
								ab02 = da02Troco == null ? null : da02Troco.getAb02();
							if ( ab02 == null )
								throw new ValidacaoException("Necessário informar o portador da entidade informada para a opção de parcelamento " + opcParc.getAb38descr() );
							Ab19 ab19 = entidade.getAb19ByAb80coper();
							if ( ab19 == null )
								ab19 = da02Troco == null ? null : da02Troco.getAb19();
							if ( ab19 == null )
								throw new ValidacaoException("Necessário informar a operação da entidade informada para a opção de parcelamento " + opcParc.getAb38descr() );
							// One number is fetched per row, so all instalments of that row share
							// it and differ only by instalment.
							final Integer numeroDoc = da02Dao.findProximoNumeroByTipoDoc( ab15.getAb15id() );
							
							final String obs = "Documento gerado pelo recebimento dos documentos: " + observacao;
							MultiMap dadosParcelamento = (MultiMap) dados.getValueAt(i, "mapParcelamento");
							// A schedule stored on the row is used as given; otherwise one is
							// computed from the payment condition for the row's full valor, with
							// the entity's conditional discount settings and the holder's due-day
							// setting.
							if (dadosParcelamento == null || dadosParcelamento.size() == 0) {
								dadosParcelamento = ea01Bo.parcelamento( ab31.getAb31id(), 1, false, new Date(), null, null, dados.getValorDecimal(i, "valor"), dados.getValorDecimal(i, "valor"), 
									ea01Bo.obterTaxaDescontoCondicional(entidade, new Date()), entidade.getAb80cdescdias(), entidade.getAb80cdescdtbase(), 
									ab02 != null ? ab02.getAb02diasvctoreal().intValue() : 0, 0, new Decimal(0), 0, new Decimal(0), 0, new Decimal(0), new Decimal(0), null, 0, 0 );
							}
							if (dadosParcelamento != null && dadosParcelamento.size() > 0) {
								boolean temObs = false;
								if (dadosParcelamento.getColunas().contains("OBS"))
									temObs = true;
								for ( int j = 0; j < dadosParcelamento.size(); j++ ) {
									// Only schedule rows flagged criacaoDocFin = 1 become
									// documents; the instalment label is the row position j+1, so
									// with the first and third rows flagged the documents are
									// numbered 1 and 3.
									if (dadosParcelamento.getValorInteger(j, "criacaoDocFin").equals(1)) {
										String textoObs = null;
										if (temObs)
											textoObs = dadosParcelamento.getValorString(j, "obs");
										String obsTotal = null;
										if (textoObs != null && textoObs.length() > 0)
											obsTotal = textoObs + "\n" + obs;
										else
											obsTotal = obs;
										final Decimal vlrParcela = dadosParcelamento.getValorDecimal(j, "vlrParcela");		
										final Da02 da02 = new Da02();
										da02.comporEntidade(super.getVariaveisDoSistema().getEmpresaCentralizadora(da02.getNomeEmpCentralizadora()), ab49ARealizar, ab49ARealizar.getAb49descr(), ab49ARealizar.getAb49descr(), 0, entidade, ab15, numeroDoc, "" + (j+1), null, 0, ab02, ab19, new Date(), 0, 0, null, null, new Date(), new Date(), dadosParcelamento.getValorDate(j, "dtVctoNominal"), dadosParcelamento.getValorDate(j, "dtVctoReal"), null, null, null, vlrParcela, dadosParcelamento.getValorDecimal(j, "multa"), dadosParcelamento.getValorDecimal(j, "juros"), dadosParcelamento.getValorDecimal(j, "encargos"), dadosParcelamento.getValorDecimal(j, "desconto"), dadosParcelamento.getValorDate(j, "dtLimiteConcDesc"), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), null, null, null, null, null, new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), new Decimal(0), ab45Doc, null, 0, null, "SPV0230", null, obsTotal, MetodosDiversos.getDataUsrUltimaAlteracao(), super.getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
										final Da021 da021 = new Da021();
										// The whole instalment value goes to the posting code's
										// Ab20 split and, below, to its Ab40 sub-split.
										da021.comporEntidade(da02, ab49ARealizar.getAb20ByAb49cc(), vlrParcela);
										final Da0211 da0211 = new Da0211();
										da0211.comporEntidade(da021, ab49ARealizar.getAb40ByAb49natvalor(), vlrParcela);
					
										ProcessoMultitec.factory.getDa02BO().gravaDocumentoFinanceiro(da02);
										if ( docsGerados.toString().length() > 0 )
											docsGerados.append(", ");
										// Entry format is entity code-name N: number-instalment.
										docsGerados.append( da02.getAb80ByDa02ent().getAb80codigo() + "-" + da02.getAb80ByDa02ent().getAa80().getAa80na() + " N: " + da02.getDa02num() + "-" + da02.getDa02parcela() );								
									}
								}	
							} 
							
						}
						
					}
				}
			}
		}
	}
}
