package sam.business.cgs;

import sam.dao.cgs.Ab80DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.types.ParametrosWhere;
import cadastro.Ab80;

/**
 * Reassigns representatives and/or commission rates on filtered entities, level by level, in a
 * single transaction.
 */
public class CGS0601BO extends ProcessoMultitec
{
  private Ab80DAO ab80Dao = RootDAO.factory.getAb80DAO();
  
  /**
   * Substitui o representante origem pelo representante destino e/ou atualiza a taxa de comissão
   * nos níveis informados das entidades filtradas.
   * 
   * @param pFiltro - Filtro para identificar as entidades que terão os representantes substituídos.
   * @param pRepresentanteOrigem
   * @param pRepresentanteDestino
   * @param pTaxa - Nova taxa; -1 indica que a taxa não será alterada.
   * @param pNiveis - Níveis que serão alterados.
   * @throws ThreadCanceladaException - Interrompe o processamento caso o usuário solicite.
   * @throws Exception - Interrompe o proessamento caso ocorra alguma exceção.
   * @throws ValidacaoException - Interrompe o proessamento caso algum dado obrigatório não tenha
   *           sido informado.
   */
  public void atribuirNovoRepresentante(ParametrosWhere pFiltro, Ab80 pRepresentanteOrigem,
      Ab80 pRepresentanteDestino, Decimal pTaxa, Integer[] pNiveis)
      throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Validation runs before the transaction opens, so no session is started for bad input.
      if (pRepresentanteOrigem == null)
      {
        throw new ValidacaoException("O representante origem não foi informado.");
      }
      if ((pNiveis == null) || (pNiveis.length == 0))
      {
        throw new ValidacaoException("Necessário informar os níveis que serão alterados.");
      }

      // The value -1 marks "keep the rate"; at least one change must be asked for. pTaxa must not
      // be null here or equals throws.
      if ((pRepresentanteDestino == null) && (pTaxa.equals(-1d)))
      {
        throw new ValidacaoException(
            "O representante destino ou o novo percentual de comissão precisa ser informado.");
      }

      transaction = super.openTransaction();
      transaction.beginTransaction();

      // Each level is updated separately; a cancel at any level rolls back every level already
      // changed.
      for (int nivel : pNiveis)
      {
        // Testando se o processamento foi cancelado.
        if (super.isCancelado())
        {
          throw new ThreadCanceladaException();
        }
        super.setMensagem("Atualizando representantes nivel: " + nivel);

        //Atualizando os níveis de acordo com a taxa informada.
        if (!pTaxa.equals(-1d))
        {
          // The rate update filters on the origin representative id, so it runs before the rows
          // are moved to the destination below.
          this.ab80Dao.updateEntidadeParaNovaTaxa(nivel, pFiltro, pRepresentanteOrigem.getAb80id(),
              pTaxa);
        }
        if (pRepresentanteDestino != null)
        {
          //Trocando o representante origem pelo destino.
          this.ab80Dao.updateEntidadeParaNovoRepresentante(nivel, pFiltro,
              pRepresentanteOrigem.getAb80id(), pRepresentanteDestino.getAb80id());
        }
      }
      RootDAO.commit(transaction);
    }
    catch (Exception e)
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
