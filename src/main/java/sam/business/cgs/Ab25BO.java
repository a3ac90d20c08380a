/*
 * Validates and saves, or deletes, an Ab25 record inside one transaction opened through
 * ProcessoMultitec. Any exception rolls the transaction back and is rethrown, and the session is
 * closed in finally. Validation runs after beginTransaction, so its DAO lookups and the update of
 * dependent records share the transaction with the save. Codes have 2 or 10 characters. In a
 * 10-character code the first 7 identify a principal record and the suffix "000" marks the
 * principal itself, while any other suffix needs that principal to exist.
 */
package sam.business.cgs;

import sam.dao.cgs.Ab25DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoCadastroException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import cadastro.Ab25;

public class Ab25BO extends ProcessoMultitec {
	
	private Ab25DAO assetDao = RootDAO.factory.getAb25DAO();
	
	public void gravarBemPatrimonial(Ab25 asset) throws ThreadCanceladaException, Exception, ValidacaoException {

		// Stays null when the failure happens before openTransaction, such as a null asset, and is
		// passed to rollback and closeSession in that state.
		Transaction transaction = null;
		
		try {
			super.setMensagem("Iniciando gravação do bem patrimonial");
			
			if (asset == null) {
				throw new ValidacaoException("Necessário informar o bem patrimonial.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			// Runs before the save because validarRegistro may copy Ab25construcao from the
			// principal into asset, and that value must then be persisted by salvarEspecificoBO.
			validarRegistro(asset);
			
			assetDao.salvarEspecificoBO(asset);
			
			transaction.commit();
			
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
		
	}
	
	private void validarRegistro(Ab25 asset) {
		if(asset.getAb25codigo().length() == 0)
			throw new ValidacaoCadastroException("Necessário informar o código do bem patrimonial.", "ab25codigo");
		else if(asset.getAb25codigo().length() != 2 && asset.getAb25codigo().length() != 10)
			throw new ValidacaoCadastroException("Código do bem patrimonial inválido. Número de caracteres incorreto.", "ab25codigo");
		else if(asset.getAb25codigo().length() == 10) {
			if(asset.getAb25id() == null) {
				// For a new record, a code such as "1234567001" has suffix "001", so a principal
				// with prefix "1234567" must exist. Ab25chapa is checked for duplicates only when
				// it is positive.
				if(!asset.getAb25codigo().substring(7).equals("000") && assetDao.findBemPrincipalByCodigo(asset.getAb25codigo().substring(0, 7)) == null)
					throw new ValidacaoCadastroException("Não é possível incluir a imobilização sem ter o bem principal cadastrado.", "ab25codigo");
				else if(asset.getAb25chapa() > 0) {
					if(assetDao.findCountChapaByChapa(asset.getAb25chapa()) > 0)
						throw new ValidacaoCadastroException("Número de chapa já cadastrado.", "ab25chapa");
				}
			} else {
				// For an existing record the stored version is reloaded. It is refused only when
				// the code changes from a "000" code to a non-"000" code whose prefix has no
				// principal.
				if(assetDao.get(asset.getAb25id(), false).getAb25codigo().substring(7).equals("000") && !asset.getAb25codigo().substring(7).equals("000") && assetDao.findBemPrincipalByCodigo(asset.getAb25codigo().substring(0, 7)) == null)
					throw new ValidacaoCadastroException("Não é possível incluir a imobilização sem ter o bem principal cadastrado.", "ab25codigo");
			}
			
			if(asset.getAb20() == null)
				throw new ValidacaoCadastroException("Necessário informar centro de custo.", "ab25cc");
			else if(asset.getAb25aquis() == null)
				throw new ValidacaoCadastroException("Necessário informar a data de aquisição.", "ab25aquis");
			
			// A principal passes its Ab25construcao to updateImobilizadosByBemPrincipal. Any other
			// record takes the value from its principal instead, so the two end up equal.
			if(asset.getAb25codigo().substring(7).equals("000"))
				assetDao.updateImobilizadosByBemPrincipal(asset.getAb25codigo(), asset.getAb25construcao());
			else {
				Ab25 assetPrincipal = assetDao.findBemPrincipalByCodigo(asset.getAb25codigo().substring(0, 7));
				if(assetPrincipal == null)
					throw new ValidacaoCadastroException("O bem principal não foi encontrado. Necessário cadastrá-lo para inserção das imobilizações.");
				else
					asset.setAb25construcao(assetPrincipal.getAb25construcao());
			}
		}
	}
	
	public void excluirBemPatrimonial(Ab25 asset) throws ThreadCanceladaException, Exception, ValidacaoException {
		
		Transaction transaction = null;
		
		try {
			
			if (asset == null) {
				throw new ValidacaoException("Necessário informar o bem patrimonial.");
			}
			
			transaction = super.openTransaction();
			
			transaction.beginTransaction();
			
			// Somente códigos de 10 caracteres possuem a parte de imobilização
			if(asset.getAb25codigo().length() == 10 && asset.getAb25codigo().substring(7).equals("000") && assetDao.existeImobilizadosDoBemPrincipal(asset.getAb25codigo()))
				throw new ValidacaoException("O bem não pode ser excluído por ser principal e possuir imobilizações do mesmo.");
			
			// Reached only after the principal check. Both deletes share the transaction, so a
			// failure in either undoes both.
			assetDao.deletaFamilia(asset.getAb25codigo());
			assetDao.deleteEspecificoParaExclusaoBem(asset);
			
			transaction.commit();
			
		} catch (Exception ex) {
			RootDAO.rollback(transaction);
			throw ex;
		} finally {
			RootDAO.closeSession(transaction);
		}
	}
}
