/*
 * Creates Ea70 records from a list of Ea01 documents, one per destination state, from documents
 * whose delivery municipality is not the active company's. gerarMDFe first checks the vehicle, the
 * driver name and CPF, and that the vehicle has no open Ea70. Inside a transaction it then groups
 * the documents by state, summing per state the document values chosen by valorPeso and
 * valorTotal. For each group it saves an Ea70 with one Ea701 link per document, using the active
 * company's state as the loading state. A zero summed weight in any group aborts and rolls back
 * the whole run.
 */
package sam.business.srf;

import java.sql.Time;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea012DAO;
import sam.dao.srf.Ea70DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiKeyMap;
import sam.orm.Transaction;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import sam.vo.cadastro.Aa85;
import sam.vo.srf.Ea01;
import sam.vo.srf.Ea012;
import sam.vo.srf.Ea70;
import sam.vo.srf.Ea701;

public class SRF1610BO
  extends ProcessoMultitec
{
  private Ea012DAO ea012Dao = RootDAO.factory.getEa012DAO();
  private Ea70DAO ea70Dao = RootDAO.factory.getEa70DAO();
  
  public SRF1610BO() {}
  
  /**
   * valorPeso and valorTotal are indexes passed to Ea01.getValor to choose which document value
   * counts as weight and which as total. The reboque arguments may be null and are stored as
   * given.
   */
  public void gerarMDFe(List<Ea01> documentos, Aa85 tracao, Aa85 reboque1, Aa85 reboque2, String nomeMotorista, String cpfMotorista, Integer unidade, String observacaoFisco, String observacaoContribuinte, int valorPeso, int valorTotal)
    throws ThreadCanceladaException, Exception, ValidacaoException
  {
    Transaction transaction = null;
    try
    {
      if ((documentos == null) || (documentos.size() == 0)) {
        throw new ValidacaoException("Nenhum documento foi informado para geração do MDF-e.");
      }
      if (tracao == null) {
        throw new ValidacaoException("Necessário informar o veículo - tração.");
      }
      if (nomeMotorista == null) {
        throw new ValidacaoException("Necessário informar o nome do motorista.");
      }
      if (cpfMotorista == null) {
        throw new ValidacaoException("Necessário informar o CPF do motorista.");
      }
      // This check runs before the transaction opens, so a vehicle with an open Ea70 is rejected
      // without writing anything.
      if (this.ea70Dao.existeMDFeAbertoByVeiculo(tracao.getAa85id())) {
        throw new ValidacaoException("Já existe um MDF-e em aberto para o veículo informado.");
      }
      transaction = openTransaction();
      transaction.beginTransaction();
      
      // The map is keyed by destination state (Aa60), and each state holds its document list,
      // summed weight and summed total.
      MultiKeyMap keys = new MultiKeyMap("ea01s, peso, total");
      for (Ea01 documento : documentos)
      {
        Ea012 ea012 = this.ea012Dao.findByUniqueKey(documento
          .getEa01id());
        if (ea012.getAa601ByEa012emunicipio() == null) {
          throw new ValidacaoException("O documento: " + 
            documento.getEa01num() + 
            " não possui município de entrega.");
        }
        Aa60 uf = ea012.getAa601ByEa012emunicipio().getAa60();
        // A document is skipped only when both its state and its municipality match the active
        // company's. For a company in municipality X of state A, a delivery to Y in A is grouped
        // under A, while a delivery to X is skipped.
        if ((!uf.getAa60uf().equals(getVariaveisDoSistema().getEmpresaAtiva().getAa601ByAa65municipio().getAa60().getAa60uf())) || (!ea012.getAa601ByEa012emunicipio().equals(getVariaveisDoSistema().getEmpresaAtiva().getAa601ByAa65municipio())))
        {
          List<Ea01> lista = new ArrayList();
          // The existing list for the state is reused so that documents accumulate under the same
          // key.
          if (keys.containsKey(uf)) {
            lista = (List)keys.getValueAt(uf, "ea01s");
          }
          lista.add(documento);
          keys.put(uf, "ea01s", lista);
          
          // The weight and the total are added to the state's running sums, so two documents of
          // 100 and 50 in one state give 150.
          keys.put(uf, "peso", keys
            .getValorDecimal(uf, "peso").sum(documento
            .getValor(Integer.valueOf(valorPeso))));
          
          keys.put(uf, "total", keys
            .getValorDecimal(uf, "total").sum(documento
            .getValor(Integer.valueOf(valorTotal))));
        }
      }
      Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
      // If no document qualifies, this loop does nothing and the commit saves no Ea70.
      for (Object row : keys.keySet())
      {
        Ea70 mdfe = new Ea70();
        
        // A new number is fetched for each state, so several Ea70 records from one call get
        // separate numbers.
        mdfe.setEa70num(this.ea70Dao.findProximoNumeroMDFe());
        mdfe.setEa70serie(Integer.valueOf(0));
        mdfe.setEa70dtemis(new Date());
        mdfe.setEa70hremis(new Time(new Date().getTime()));
        mdfe.setEa70status(Integer.valueOf(0));
        mdfe.setAa60ByEa70ufcarrega(empresaAtiva
          .getAa601ByAa65municipio().getAa60());
        mdfe.setAa60ByEa70ufdescarrega((Aa60)row);
        mdfe.setAa85ByEa70veiculo1(tracao);
        mdfe.setAa85ByEa70veiculo2(reboque1);
        mdfe.setAa85ByEa70veiculo3(reboque2);
        mdfe.setEa70motonome(nomeMotorista);
        mdfe.setEa70motocpf(cpfMotorista);
        mdfe.setEa70valor(keys
          .getValorDecimal(row, "total"));
        
        mdfe.setEa70pesobruto(keys
          .getValorDecimal(row, "peso"));
        // Throwing here also rolls back the Ea70 records already saved for other states in this
        // call.
        if (mdfe.getEa70pesobruto().equals(Double.valueOf(0.0))) {
          throw new ValidacaoException("MDF-e de : " + mdfe.getAa60ByEa70ufdescarrega().getAa60uf() + 
            " - O peso bruto não pode ser zero. Verificar o peso bruto nos documentos.");
        }
        mdfe.setEa70unidpb(unidade);
        mdfe.setEa70obsfisco(observacaoFisco);
        mdfe.setEa70obscontrib(observacaoContribuinte);
        
        mdfe.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(mdfe.getNomeEmpCentralizadora()));
        mdfe.setEa70du(MetodosDiversos.getDataUsrUltimaAlteracao());
        mdfe.setEa70nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
        
        // Each document in the state's group is linked to the new Ea70 through its own Ea701.
        List<Ea01> lista = (List)keys.getValueAt(row, "ea01s");
        for (Object obj : lista)
        {
          Ea701 ea701 = new Ea701();
          
          ea701.setEa01((Ea01)obj);
          ea701.setEa70(mdfe);
          mdfe.addToEa701s(ea701);
        }
        this.ea70Dao.saveOrUpdate(mdfe);
      }
      RootDAO.commit(transaction);
    }
    catch (ValidacaoException e)
    {
      RootDAO.rollback(transaction);
      throw e;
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
