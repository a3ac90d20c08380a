/*
 * Saves edited financial documents in one transaction. Each map key is a document whose columns
 * carry the new dates, value, charges and five commission rates. Its distribution rows and their
 * items are rescaled to the new value before it is saved through Da02BO, and a failure on any
 * document rolls back all of them.
 */
package sam.business.scf;

import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.vo.scf.Da02;
import sam.vo.scf.Da021;
import sam.vo.scf.Da0211;

public class SCF0508BO extends ProcessoMultitec{
	
	/**
	 * Every key must be a Da02, and cancellation is checked before each document.
	 */
	public void gravarDocumentosGerados(MultiKeyMap mapDocumentos) throws ThreadCanceladaException, Exception, ValidacaoException
	{
		Transaction transaction = null;

		try {
			transaction = super.openTransaction();
			transaction.beginTransaction();

			if(mapDocumentos == null || mapDocumentos.size() == 0){
				throw new ValidacaoException("Nenhum documento foi informado.");
			}

			Da02BO da02Bo = ProcessoMultitec.factory.getDa02BO();

			super.setMensagem("Salvando documentos");
			for (Object o : mapDocumentos.keySet()) {

				if(isCancelado()){
					throw new ThreadCanceladaException();
				}
				
				Da02 documento = (Da02) o;
				// The old value is kept so each row can be scaled by new over old: 100.00 becoming
				// 150.00 turns a row of 40.00 into 60.00.
				Decimal valorAnterior = documento.getDa02valor();
				documento.setDa02dtlcto(mapDocumentos.getValorDate(o, "dtLcto"));
				documento.setDa02dtemis(mapDocumentos.getValorDate(o, "dtEmis"));
				documento.setDa02dtvcton(mapDocumentos.getValorDate(o, "dtvcton"));
				documento.setDa02dtvctor(mapDocumentos.getValorDate(o, "dtvctor"));
				documento.setDa02valor(mapDocumentos.getValorDecimal(o, "valor"));
				documento.setDa02juros(mapDocumentos.getValorDecimal(o, "juros"));
				documento.setDa02multa(mapDocumentos.getValorDecimal(o, "multa"));
				documento.setDa02encargos(mapDocumentos.getValorDecimal(o, "encargos"));
				documento.setDa02desconto(mapDocumentos.getValorDecimal(o, "desconto"));
				documento.setDa02dtlimdesc(mapDocumentos.getValorDate(o, "dtlimdesc"));
				documento.setDa02txcomis0(mapDocumentos.getValorDecimal(o, "tx0"));
				documento.setDa02txcomis1(mapDocumentos.getValorDecimal(o, "tx1"));
				documento.setDa02txcomis2(mapDocumentos.getValorDecimal(o, "tx2"));
				documento.setDa02txcomis3(mapDocumentos.getValorDecimal(o, "tx3"));
				documento.setDa02txcomis4(mapDocumentos.getValorDecimal(o, "tx4"));

				//atualizando valores dos registros vinculados ao documento
				// Each distribution row and each item keeps its share of the old value; the last one
				// takes what is left, so a single row and item get the full document value.
				Decimal somaCC = new Decimal(0);
				int i = 1;
				for(Da021 cc : documento.getDa021s()){
					Decimal valorAnteriorCC = cc.getDa021valor();
					cc.setDa021valor(i++ == documento.getDa021s().size() ? documento.getDa02valor().subtract(somaCC)
							: cc.getDa021valor().multiply(documento.getDa02valor()).divide(valorAnterior, Scale.ROUND_34).round(2));
					somaCC = somaCC.sum(cc.getDa021valor());

					Decimal somaItens = new Decimal(0);
					int j = 1;
					// Items scale by their row's new value over its old value, and the last item
					// takes whatever remains of the row.
					for(Da0211 item : cc.getDa0211s()){
						item.setDa0211valor(j++ == cc.getDa0211s().size() ? cc.getDa021valor().subtract(somaItens)
								: item.getDa0211valor().multiply(cc.getDa021valor()).divide(valorAnteriorCC, Scale.ROUND_34).round(2));
						somaItens = somaItens.sum(item.getDa0211valor());
					}
				}

				// Each document is saved with its rescaled rows, and nothing is committed until
				// every document has been saved.
				da02Bo.gravaDocumentoFinanceiro(documento);
			}

		
		RootDAO.commit(transaction);
		}
		catch(Exception e)
		{
		RootDAO.rollback(transaction);
		throw e;
		}
		finally
		{
			RootDAO.closeSession(transaction);
		}
	}

}
