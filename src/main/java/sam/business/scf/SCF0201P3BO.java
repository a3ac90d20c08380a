/*
 * Imports settlements of existing financial documents from a pipe-separated text file into one
 * movement. importarDocumentosByTXT validates its inputs and opens a transaction. For each line it
 * finds the entity, document type and document, converts the amounts from cents and composes a
 * Da201 with the next launch number. The movement is saved and committed once at the end, and any
 * failure rolls back every line.
 */
package sam.business.scf;

import java.io.File;
import java.util.Date;

import sam.dao.cgs.Ab15DAO;
import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scf.Da02DAO;
import sam.dao.scf.Da201DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.util.StringUtils;
import cadastro.Ab15;
import cadastro.Ab23;
import cadastro.Ab49;
import cadastro.Ab80;
import sam.vo.scf.Da02;
import sam.vo.scf.Da10;
import sam.vo.scf.Da20;
import sam.vo.scf.Da201;

public class SCF0201P3BO extends ProcessoMultitec {
	private Da201DAO da201Dao = RootDAO.factory.getDa201DAO();
	private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
	private Ab15DAO ab15Dao = RootDAO.factory.getAb15DAO();
	private Da02DAO da02Dao = RootDAO.factory.getDa02DAO();
	
	public void importarDocumentosByTXT(final Da20 movimento,final String NomeArquivo,final Ab49 lctoRec,final String hist1,final Ab49 lctoPag,final String hist2,final Da10 cta,final Date dataVcto,final Date dataLctoQQ, final int nomeSaoOn) throws ThreadCanceladaException, Exception, ValidacaoException {
		Transaction tx = null;
		try {
			// These checks run before a transaction is opened, so nothing is composed when the
			// file or a required code is missing.
			if (NomeArquivo == null) {
				throw new ValidacaoException("É necessário informar o arquivo.");
			}
			
			File file=new File(NomeArquivo);
			
			if (file.isDirectory()) {
				throw new ValidacaoException("Necessário informar o arquivo.");
			}
			
			if (!file.exists()) {
				throw new ValidacaoException("Arquivo inexistente.");
			}
			
			if (lctoPag == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro para documentos a pagar.");
			}
			
			if (lctoRec == null) {
				throw new ValidacaoException("Necessário informar o código de lançamento financeiro para documentos a receber.");
			}
			
			if (cta == null) {
				throw new ValidacaoException("Necessário informar a conta corrente para baixa dos documentos.");
			}
			
			tx = super.openTransaction();
			tx.beginTransaction();

			super.setMensagem("Importando documentos");

			Integer numQQ = da201Dao.findNextNumLctoByMovim(movimento.getDa20id());

			File arquivo              = new File(NomeArquivo);
			TextFile leitor           = new TextFile(arquivo,true,"|",TextFile.TipoArquivo.LEITURA);
			
			try {
				int linha = 1;

				while (leitor.nextLine()) {
					// Field 0 chooses the side: "0" selects the receipt launch code and hist1,
					// anything else the payment code and hist2. Its digits are also passed as the
					// receipt/payment flag of the entry.
					Ab49 lcto               = leitor.getCampo(0).equals("0")?lctoRec:lctoPag;
					String hist             = leitor.getCampo(0).equals("0")?hist1:hist2;							
					// The launch code's default history is still required, because its text builds
					// the entry's history; hist only fills the description position.
					Ab23 historico          = lcto.getAb23ByAb49hp();

					if (historico == null) {
						throw new ValidacaoException("O histórico do lançamento informado no código de lançamento " + lcto.getAb49codigo() + " não foi encontrado.");
					}
					
					Ab80 entidade           = ab80Dao.findByCodigo(leitor.getCampo(1));
					
					if (entidade == null) {
						throw new ValidacaoException("A entidade informada no arquivo não foi encontrada. Linha: " + linha);
					}
					
					Ab15 tipoDoc            = ab15Dao.findByUniqueKey(leitor.getCampo(2));
					
					if (tipoDoc == null) {
						throw new ValidacaoException("O tipo de documento informado no arquivo não foi encontrado. Linha: " + linha);
					}
					
					// The document is found by entity, type, number, parcel and series. The number
					// keeps only the digits of field 3, and a blank series or parcel is passed as
					// null.
					Integer num             = Integer.parseInt(StringUtils.filtrarNumeros(leitor.getCampo(3)));
					String serie            = (leitor.getCampo(4).trim().length() == 0) ? null : leitor.getCampo(4).trim();
					String parcela          = (leitor.getCampo(5).trim().length() == 0) ? null : leitor.getCampo(5).trim();
					Da02 doc                = da02Dao.findByUniqueKey(entidade.getAb80id(), tipoDoc.getAb15id(), num, parcela, serie, 0);
					
					if (doc == null) {
						throw new ValidacaoException("Documento financeiro não encontrado. Linha: " + linha);
					}
					
					// Fields 6 to 10 hold value, fine, interest, charges and discount in cents; a
					// positive discount is then negated so the total subtracts it.
					Decimal valor			= formatarValor(leitor.getCampo(6));
					Decimal multa			= formatarValor(leitor.getCampo(7));
					Decimal juros			= formatarValor(leitor.getCampo(8));
					Decimal encargos		= formatarValor(leitor.getCampo(9));
					Decimal desconto        = formatarValor(leitor.getCampo(10));
					
					if (desconto.compareTo(0.0) > 0) {
						desconto = desconto.negative();
					}

					Decimal total           = valor.sum(multa.sum(juros).sum(encargos).sum(desconto));
					String texto             = MetodosDiversos.montarHistorico(historico.getAb23redacao(), doc.getAb15().getAb15nome(), doc.getDa02num(), doc.getDa02serie(), doc.getDa02dtemis(), (nomeSaoOn == 0) ? doc.getAb80ByDa02ent().getAa80().getAa80na() : doc.getAb80ByDa02ent().getAa80().getAa80nome(), doc.getDa02obs(), doc.getDa02parcela(), null, (doc.getAb36() == null) ? null : doc.getAb36().getAb36codigo());
					String aa80nome          = doc.getAb80ByDa02ent().getAa80().getAa80nome();
					
					if (aa80nome != null) {
						aa80nome = (aa80nome.length() <= 50) ? aa80nome : aa80nome.substring(0, 50);
					}
					
					// Unlike the MultiMap import, both dates come straight from the parameters for
					// every line, with no fallback to the document's due dates.
					Date dataVctoFinal		= dataVcto;
					Date dataLctoFinal		= dataLctoQQ;
					
					new Da201()
							.comporEntidade(movimento, numQQ, lcto, hist, cta, Integer.parseInt(StringUtils.filtrarNumeros(leitor.getCampo(0))), doc, dataVctoFinal, dataLctoFinal, valor, multa, juros, encargos, desconto, total, 0, texto, 0, aa80nome, getVariaveisDoSistema().getEmpresaAtiva(), null, MetodosDiversos.getDataUsrUltimaAlteracao());

					numQQ++;
					// linha counts processed lines only to name the failing line in error
					// messages.
					linha++;
				}
			}
			finally {
				// The reader is closed before the movement is saved, and also when a line throws.
				leitor.close();
			}
			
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
	 * Reads an amount written in cents: "12345" becomes 123.45 after dividing by 100 at scale 2,
	 * and null or empty gives 0.
	 */
	private Decimal formatarValor(final String campo) {
		if ((campo == null) || (campo.length() == 0)) {
			return new Decimal(0);
		}
		
		return new Decimal(campo).divide(new Decimal(100), Scale.ROUND_2);
	}
}
