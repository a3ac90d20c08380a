package sam.business.cgs;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab51DAO;
import sam.dao.kernel.RootDAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.ParametrosWhere;
import cadastro.Ab51;

/**
 * Copies the quantity rows of the source item onto every item found by the search, replacing the
 * destination items' current quantities.
 */
public class CGS0602P2BO extends ProcessoMultitec
{
  
  /**
   * Replica as quantidades de um item para vários outros (outros itens passados por uma busca
   * "por código"). As quantidades anteriores dos itens destino são substituídas pelas
   * quantidades do item origem.
   * 
   * @param pItemOrigem - Item Origem
   * @param pNiveis - Níveis
   * @param pFiltroItensBusca - Filtro de Itens para Busca
   * @throws ThreadCanceladaException - Interrupção de forma voluntária.
   * @throws Exception - Exceção base
   * @throws ValidacaoException - Interrupção de forma involuntária.
   */
  public void replicarQuantidadesSCQ(Long pItemOrigem, Integer[] pNiveis,
      ParametrosWhere pFiltroItensBusca) throws ThreadCanceladaException, Exception,
      ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      // Criando objetos DAO
      Ab50DAO dao50 = RootDAO.factory.getAb50DAO();
      Ab51DAO dao51 = RootDAO.factory.getAb51DAO();

      // Criando transação
      transaction = super.openTransaction();
      transaction.beginTransaction();

      // Pegando quantidades origem
      List<Long> lstQuantUpDateIds = dao51.findIdsByItem(pItemOrigem);
      // Checking the source first keeps the destination rows from being deleted when there is
      // nothing to copy.
      if ((lstQuantUpDateIds == null) || (lstQuantUpDateIds.size() == 0))
      {
        throw new ValidacaoException("Não foram encontradas quantidades para o item origem.");
      }
      
      // Pegando quantidades destino
      Set<Long> setItensUpDateIds = null;

      // Realizando a busca direta
      List<Long> lstIdsItens = dao50.findIdsByMpsBetweenCodigo(pNiveis, pFiltroItensBusca);

      if ((lstIdsItens != null) && (lstIdsItens.size() > 0))
      {
        setItensUpDateIds = new HashSet<Long>(lstIdsItens);
        
        // The source is taken out of the destinations; otherwise its own quantities would be
        // deleted before they are cloned.
        if(setItensUpDateIds.contains(pItemOrigem)) {
          setItensUpDateIds.remove(pItemOrigem);
        }
      }

      if ((setItensUpDateIds == null) || (setItensUpDateIds.size() == 0))
      {
        throw new ValidacaoException("Não foram encontrados itens destino.");
      }

      // Convertendo SET em LIst
      lstIdsItens = new ArrayList<Long>(setItensUpDateIds);

      // Excluindo quantidades anteriores dos itens
      dao51.deleteByIdItem(lstIdsItens);

      // Clonando quantidades.
      boolean replicou = false;
      for (Long itemDestId : lstIdsItens)
      {
        for (Long quantId : lstQuantUpDateIds)
        {
          // Each clone gets a null id and version 0 so it is saved as a new row under the
          // destination item.
          Ab51 quantDest = dao51.clonar(quantId);
          quantDest.setAb51id(null);
          quantDest.setAb51versao(0);
          quantDest.setAb50(dao50.load(itemDestId));
          dao51.saveOrUpdate(quantDest);
          replicou = true;
        }
      }

      // This flag serves as a final guard against committing only the deletions.
      if(!replicou){
        throw new ValidacaoException("Não houve replicação de quantidades.");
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
  } // replicarQuantidadesSCQ
}
