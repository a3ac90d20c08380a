/*
 * Imports a batch of financial documents as entries of one movement, inside a single transaction.
 * importarDocumentos walks the MultiMap rows, resolves each row's launch code and history, and
 * computes the total. It then composes a Da201 numbered from the movement's next free number, and
 * saves and commits the movement once after the loop. When vouchers per entity are given,
 * abaterVale spends them against each entry through criarTesouraria. The reduced voucher balances
 * stay in the caller's map for the following rows.
 */
package sam.business.scf;

import java.util.Date;
import java.util.List;
import java.util.Map;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab49DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.Custom;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab15;
import cadastro.Ab19;
import cadastro.Ab23;
import cadastro.Ab39;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;
import sam.vo.scf.Da2012;
import sam.vo.scf.Da40;

public class SCF0201P1BO extends ProcessoMultitec {
	private Ab01DAO ab01Dao = RootDAO.factory.getAb01DAO();
	private Ab49DAO ab49Dao = RootDAO.factory.getAb49DAO();
	private Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	
	@Custom(projeto="Atibainha")
	public void importarDocumentos(final MultiMap documentos, final Da20 movimento, final Da10 conta, final Integer sequencia, final Date dataVctoQQ, final Date dataLctoQQ, final boolean usarVctoOn, final int nomeSAOOn, final Ab15 tipoDocVales, final Map<Ab80, List<Ab39>> valesPorEntidade) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			tx = super.openTransaction();
			tx.beginTransaction();

			// The empty check sits inside the try, so this failure also goes through rollback and
			// session close.
			if ((documentos == null) || (documentos.size() == 0)) {
				throw new ValidacaoException("Nenhum documento financeiro informado.");
			}
			
			super.setMensagem("Importando documentos");

			// Numbers start at the movement's next free launch number and grow by one per row, so
			// the batch gets consecutive numbers.
			Integer numQQ = da201Dao.findNextNumLctoByMovim(movimento.getDa20id());
			
			for (int i = 0; i < documentos.size(); i++) {
				if (super.isCancelado()) {
					throw new ThreadCanceladaException();
				}

				Da02 doc 				  = (Da02) documentos.getValueAt(i, "da02");
				String stRecPag 		  = (doc.getDa02rp() == 0) ? "recebimento" : "pagamento";
				Ab19 controle             = doc.getAb19();
				Ab49 lcto                 = (Ab49) documentos.getValueAt(i, "ab49");

				// Without a launch code in the row, the code is read from the SCF parameter
				// RECCODLCTO or PAGCODLCTO plus the operation control adjusted to two characters.
				// The choice depends on da02rp: 0 means receipt, anything else payment.
				if (lcto == null) {
					String codigo		= (doc.getDa02rp() == 0) ? "RECCODLCTO" + StringUtils.ajustarCampo(controle.getAb19ctrl(), 2, '0', true) : "PAGCODLCTO" + StringUtils.ajustarCampo(controle.getAb19ctrl(), 2, '0', true);
					lcto                = ab49Dao.findByUniqueKey(ab01Dao.findOneStringByCcp(codigo, "SCF"));
					
					if (lcto == null) {
						throw new ValidacaoException("O código de lançamento para " + stRecPag + " do controle de operação " + StringUtils.ajustarCampo(controle.getAb19ctrl(), 2, '0', true) + " informado nos parâmetros gerais não foi encontrado.");
					}
				}
				
				// Receipts accept only launch codes whose ab49oper is 2, 4, 6, 8 or 10; payments
				// only 3, 5, 7, 9 or 11.
				if (doc.getDa02rp() == 0) {
					if ((lcto.getAb49oper() != 2) && (lcto.getAb49oper() != 4) && (lcto.getAb49oper() != 6) && (lcto.getAb49oper() != 8) && (lcto.getAb49oper() != 10)) {
						throw new ValidacaoException("O código de lançamento " + lcto.getAb49codigo() + " informado no parâmetro 'RECCODLCTO" + StringUtils.ajustarCampo(controle.getAb19ctrl(), 2, '0', true) + "' não é compatível com a operação de recebimento.");
					}
				}
				else {
					if ((lcto.getAb49oper() != 3) && (lcto.getAb49oper() != 5) && (lcto.getAb49oper() != 7) && (lcto.getAb49oper() != 9) && (lcto.getAb49oper() != 11)) {
						throw new ValidacaoException("O código de lançamento " + lcto.getAb49codigo() + " informado no parâmetro 'PAGCODLCTO" + StringUtils.ajustarCampo(controle.getAb19ctrl(), 2, '0', true) + "' não é compatível com a operação de pagamento.");
					}
				}
				
				Ab23 historico = (Ab23) documentos.getValueAt(i, "ab23");

				// The row's own history wins; otherwise the launch code's default history is used,
				// and having neither is an error.
				if (historico == null) {
					historico = lcto.getAb23ByAb49hp();
				}

				if (historico == null) {
					throw new ValidacaoException("O histórico do lançamento informado no código de lançamento " + lcto.getAb49codigo() + " não foi encontrado.");
				}
				
				Decimal valor			= documentos.getValorDecimal(i, "valor");
				Decimal multa			= documentos.getValorDecimal(i, "multa");
				Decimal juros			= documentos.getValorDecimal(i, "juros");
				Decimal encargos		= documentos.getValorDecimal(i, "encargos");
				Decimal desconto        = documentos.getValorDecimal(i, "desconto");
				
				// A discount typed as positive is made negative so the sum subtracts it. With
				// valor 100, multa 2, juros 1, encargos 0 and desconto 5, the total is 100 + 2 + 1
				// + 0 - 5 = 98.
				if (desconto.compareTo(0.0) > 0) {
					desconto = desconto.negative();
				}
				
				Decimal total           = valor.sum(multa.sum(juros).sum(encargos).sum(desconto));
				
				String texto             = MetodosDiversos.montarHistorico(historico.getAb23redacao(), doc.getAb15().getAb15nome(), doc.getDa02num(), doc.getDa02serie(), doc.getDa02dtemis(), (nomeSAOOn == 0) ? doc.getAb80ByDa02ent().getAa80().getAa80na() : doc.getAb80ByDa02ent().getAa80().getAa80nome(), doc.getDa02obs(), doc.getDa02parcela(), null, (doc.getAb36() == null) ? null : doc.getAb36().getAb36codigo());
				String aa80nome          = doc.getAb80ByDa02ent().getAa80().getAa80nome();
				
				// The entity name kept on the entry is cut to its first 50 characters, while the
				// history text uses the short or full name according to nomeSAOOn.
				if (aa80nome != null) {
					aa80nome = (aa80nome.length() <= 50) ? aa80nome : aa80nome.substring(0, 50);
				}
				
				// A fixed due date overrides everything; otherwise usarVctoOn picks one of the
				// document's two due dates. The launch date falls back to the chosen due date.
				Date dataVctoFinal		= (dataVctoQQ != null) ? dataVctoQQ : (usarVctoOn) ? doc.getDa02dtvcton() : doc.getDa02dtvctor();
				Date dataLctoFinal		= (dataLctoQQ != null) ? dataLctoQQ : dataVctoFinal;
				Da40 da40				= (Da40) documentos.getValueAt(i, "da40");
				
				Da201 da201				= new Da201();
				da201.comporEntidade(movimento, numQQ, lcto, lcto.getAb49descr(), conta, doc.getDa02rp(), doc, dataVctoFinal, dataLctoFinal, valor, multa, juros, encargos, desconto, total, sequencia, texto, 0, aa80nome, getVariaveisDoSistema().getEmpresaAtiva(), da40, MetodosDiversos.getDataUsrUltimaAlteracao());

				if ((valesPorEntidade != null) && (valesPorEntidade.size() > 0)) {
					abaterVale(da201, tipoDocVales, valesPorEntidade);
				}
				
				numQQ++;
			}

			// The Da201 built above is not saved on its own here; the movement is saved once,
			// after the loop, in the same transaction.
			ProcessoMultitec.factory.getDa20BO().gravarMovimentoFinanceiro(movimento, true);

			RootDAO.commit(tx);
		}
		catch (Exception e) {
			RootDAO.rollback(tx);

			throw e;
		}
		finally {
			RootDAO.closeSession(tx);
		}
	}
	
	/**
	 * Splits an entry's net amount across the vouchers of its document's entity, in list order.
	 * With net 100 and vouchers of 30 and 90, the first voucher gives a 30 line and drops to 0.
	 * The second gives 70 and keeps 20, and the loop then stops at net 0. A positive remainder
	 * becomes one line with the launch code's document type and no voucher. Only the first
	 * matching entity is used.
	 */
	private void abaterVale(final Da201 da201, final Ab15 tipoDocVales, final Map<Ab80, List<Ab39>> valesPorEntidade) {
		if (tipoDocVales == null) {
			return;
		}

		if ((valesPorEntidade == null) || (valesPorEntidade.size() == 0)) {
			return;
		}
		
		Decimal liquido = da201.getDa201liquidoq();

		for (Ab80 entidade : valesPorEntidade.keySet()) {
			if (!entidade.getAb80id().equals(da201.getDa02().getAb80ByDa02ent().getAb80id())) {
				continue;
			}
			
			for (Ab39 vale : valesPorEntidade.get(entidade)) {
				if (liquido.compareTo(new Decimal(0)) <= 0) {
					break;
				}

				// Vouchers with a zero balance, such as those used up by an earlier entry, are
				// skipped.
				if (vale.getAb39valor().equals(0.0)) {
					continue;					
				}
				
				liquido	= liquido.subtract(vale.getAb39valor());

				if (liquido.compareTo(new Decimal(0)) >= 0) {
					criarTesouraria(da201, tipoDocVales, vale, vale.getAb39valor());
					vale.setAb39valor(new Decimal(0));
				}
				else {
					criarTesouraria(da201, tipoDocVales, vale, vale.getAb39valor().sum(liquido));
					vale.setAb39valor((liquido.absolute()));
				}
			}

			if (liquido.compareTo(new Decimal(0)) > 0) {
				criarTesouraria(da201, da201.getAb49().getAb15(), null, liquido);
			}

			break;
		}
	}
	
	/**
	 * Composes one treasury line dated on the entry's settlement date, with liquidity taken from
	 * the document type. The extra date is filled only when that liquidity is 1.
	 */
	private void criarTesouraria(final Da201 da201, final Ab15 tipoDoc, final Ab39 vale, final Decimal valor) {
		new Da2012()
				.comporEntidade(da201, tipoDoc.getAb15liquidez(), tipoDoc, 0, da201.getDa201dtbaixa(), da201.getDa201dtbaixa(), valor, null, null, null, null, null, (tipoDoc.getAb15liquidez().intValue() == 1) ? da201.getDa201dtbaixa() : null, null, vale);
	}
}
