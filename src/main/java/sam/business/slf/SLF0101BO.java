/*
 * Calculates ICMS assessment records (Ee01) for a month or for a ten-day window within it, and
 * keeps their occurrence items (Ee011). apurarICMS opens the transaction and calls apuracaoICMS
 * either once or once per state. apuracaoICMS computes the date window and, for a new record,
 * deletes earlier records of the same type, month, year and state. It then fills debit and credit
 * totals from Ea04 sums or from calcularValorPorItem, adds amounts from occurrence codes, and
 * carries a positive balance forward from the prior assessment. Only type 2 records are saved
 * here.
 */
package sam.business.slf;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

import sam.dao.cas.Aa60DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.slf.Ee011DAO;
import sam.dao.slf.Ee01DAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea042DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.MetodosDiversos;
import sam.vo.cadastro.Aa60;
import sam.vo.cadastro.Aa65;
import cadastro.Ab11;
import cadastro.Ab50;
import sam.vo.slf.Ee01;
import sam.vo.slf.Ee011;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea041;
import sam.vo.srf.Ea042;

@SuppressWarnings("unchecked")
public class SLF0101BO extends ProcessoMultitec {
  
  /**
   * DAOs are taken from the shared RootDAO factory when the object is created, and every query in
   * this class goes through them.
   */
  private Aa60DAO aa60Dao = RootDAO.factory.getAa60DAO();
  private Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
  private Ea042DAO ea042Dao = RootDAO.factory.getEa042DAO();
  private Ee01DAO ee01Dao = RootDAO.factory.getEe01DAO();
  private Ee011DAO ee011Dao = RootDAO.factory.getEe011DAO();
  private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
  private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
  private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();
  
  /**
   * Faz a apuração do ICMS por estado ou por ES
   * @return retorna uma apuração
   */
  public Ee01 apurarICMS(int tipo, java.util.Date data, int periodo, Aa60 aa60, Ee01 apuracao ) throws ThreadCanceladaException, Exception, ValidacaoException{
    // One transaction covers every state's deletions, recalculation and saves. Any exception rolls
    // all of it back and is rethrown, and the session is closed in finally either way.
    Transaction transaction = null;
    try {
      transaction = super.openTransaction();
      transaction.beginTransaction();
      
      // With tipo 2 the calculation runs per state: only the state of the given apuracao, or every
      // state from findOrderByNome when none is given. Each call passes null, so each state gets a
      // newly built record, and the method returns the record from the last state processed.
      if( tipo == 2 ){ 
        List<Aa60> aa60s = new ArrayList<>();
        if( apuracao != null ){
          aa60s.add(apuracao.getAa60());
        }else{
          aa60s = this.aa60Dao.findOrderByNome();
        }
        if( aa60s != null && aa60s.size( ) > 0 ){
          for( Aa60 aa : aa60s ){
            // States whose uf is "EX" (any case) are skipped and get no record.
            if( !aa.getAa60uf().equalsIgnoreCase("EX"))
              apuracao = apuracaoICMS(tipo, data, periodo, aa, null);
          }
        }
      }else{
        // Other types make a single call with the caller's state and record; a non-null record is
        // recalculated in place instead of rebuilt.
        apuracao = apuracaoICMS(tipo, data, periodo, aa60, apuracao);
      }
      
      transaction.commit();
      
      return apuracao;
    } catch (Exception e) {
      RootDAO.rollback(transaction);
      throw e;
    } finally{
      RootDAO.closeSession(transaction);
    }
  }
  
  
  
  
  private Ee01 apuracaoICMS(int tipo, java.util.Date data, int periodo, Aa60 aa60, Ee01 apuracao) throws ThreadCanceladaException, Exception, ValidacaoException{
    Calendar inicio = new GregorianCalendar();
    inicio.setTime(data);
    inicio.set(Calendar.DAY_OF_MONTH, 1);
    
    Calendar fim = new GregorianCalendar();
    fim.setTime(data);
    
    // Window from the month of data: periodo 1 gives days 1–10, 2 gives 11–20, 3 gives 21 to the
    // month's last day, and any other value gives the whole month. For example, periodo 3 in a
    // 30-day month gives 21 to 30.
    if( periodo == 1 ){
      fim.set(Calendar.DAY_OF_MONTH,10);
    }else if( periodo == 2 ){
      inicio.set(Calendar.DAY_OF_MONTH, 11);
      fim.set(Calendar.DAY_OF_MONTH,20);
    }else if( periodo == 3){
      inicio.set(Calendar.DAY_OF_MONTH, 21);
      fim.set(Calendar.DAY_OF_MONTH,fim.getActualMaximum(Calendar.DAY_OF_MONTH));
    }else{
      fim.set(Calendar.DAY_OF_MONTH,fim.getActualMaximum(Calendar.DAY_OF_MONTH));
    }
    
    // A new record is built only when none is passed. Items (ee011) for the same tipo, month, year
    // and state are deleted before the headers (ee01), so no old item stays linked to a removed
    // header.
    if( apuracao == null ){
      
      Integer mes = inicio.get(Calendar.MONTH) + 1;
      Integer ano = inicio.get(Calendar.YEAR);
      
      this.ee011Dao.deleteApuracoesPorMesAno(tipo, mes, ano, aa60 == null ? null : aa60.getAa60id());
      this.ee01Dao.deleteApuracoesPorMesAno(tipo, mes, ano, aa60 == null ? null : aa60.getAa60id());
      
      apuracao = new Ee01();
      
      apuracao.setEe01tipo(tipo);
      apuracao.setEe01ano(ano);
      apuracao.setEe01mes(mes);
      if( aa60 != null ){
        apuracao.setAa60(aa60);
      }else{
        // Without a state, the record takes the state of the centralizing company's municipality,
        // or null if that company has no municipality.
        Aa65 empresaCentralizadora = getVariaveisDoSistema().getEmpresaCentralizadora(apuracao.getNomeEmpCentralizadora());
        apuracao.setAa60((empresaCentralizadora.getAa601ByAa65municipio() == null ? null : empresaCentralizadora.getAa601ByAa65municipio().getAa60()));
      }
      apuracao.setEe01apuracao(periodo);
      apuracao.setAa65(getVariaveisDoSistema().getEmpresaCentralizadora(apuracao.getNomeEmpCentralizadora()));
    }
    // Every amount is reset to zero so a reused record keeps no earlier totals. Later steps
    // overwrite only the fields they find values for.
    apuracao.setEe01debimp(new Decimal(0));
    apuracao.setEe01outrosdeb(new Decimal(0));
    apuracao.setEe01estcred(new Decimal(0));
    apuracao.setEe01credimp(new Decimal(0));
    apuracao.setEe01outroscred(new Decimal(0));
    apuracao.setEe01estdeb(new Decimal(0));
    apuracao.setEe01credant(new Decimal(0));
    apuracao.setEe01deducoes(new Decimal(0));
    apuracao.setEe01du(MetodosDiversos.getDataUsrUltimaAlteracao());
    apuracao.setEe01nv(getVariaveisDoSistema().getUsuarioLogado().getAa30niveldefault());
    
    //obtendo totais por origem
    Map<String, Decimal> mapa = new HashMap<>();
    
    // Occurrence items apply to tipo 0 and 2 only. With no items yet, they are built from the
    // window's Ea042 occurrences, filtered by state only for tipo 2, and mapa stays empty. With
    // existing items, their values are summed into mapa by code prefix.
    if( tipo == 0 || tipo == 2 ){
      if( apuracao.getEe011s() == null || apuracao.getEe011s().size() == 0 ){
        //obtem as ocorrências do período e soma os valores por ocorrência
        List<Ea042> lista = ea042Dao.findOcorByData(
            inicio.getTime(),
            fim.getTime(),
            (tipo == 0),
            (tipo == 0 ? null : (aa60 == null ? null : aa60.getAa60id()))
            );
        if( lista != null && lista.size() > 0 ){
          Map<Ab11, Decimal> mapOcorrencias = new HashMap<>();
          Decimal valor = null;
          for( Ea042 ea042 : lista ){
            // Amounts are summed per Ab11. For example, occurrences of 10 and 5 under the same
            // Ab11 produce one item of 15.
            valor = mapOcorrencias.get(ea042.getAb11()) == null ? new Decimal(0) : mapOcorrencias.get(ea042.getAb11());
            mapOcorrencias.put(ea042.getAb11(), valor.sum(ea042.getEa042valor()) );
          }
          
          
          // Ordering by ab11codigo makes the items get added in code order.
          TreeSet<Ab11> set = new TreeSet<>(new Comparator<Ab11>(){
            @Override
            public int compare(Ab11 ab11, Ab11 ab112) {
              return ab11.getAb11codigo().compareTo(ab112.getAb11codigo());
            }
          });
          set.addAll(mapOcorrencias.keySet());
          
          if( mapOcorrencias  != null && mapOcorrencias.size() > 0 ){
            Ee011 apuracaoItem = null;
            Iterator iterator = set.iterator();
            while( iterator.hasNext() ){
              Ab11 ab11 = (Ab11) iterator.next();
              apuracaoItem = new Ee011();
              apuracaoItem.setAb11(ab11);
              // The observation is the occurrence text, cut to its first 100 characters.
              apuracaoItem.setEe011obs(ab11 == null ? null : ab11.getAb11ocorrencia().length() > 100 ? ab11.getAb11ocorrencia().substring(0, 100) : ab11.getAb11ocorrencia());
              apuracaoItem.setEe011valor(mapOcorrencias.get(ab11));
              apuracaoItem.setEe01(apuracao);
              apuracao.addToEe011s(apuracaoItem);
            }
          }
        }  
      }else{
        //soma os valores dos itens existentes pelos três primeiros caracteres do código da ocorrência
        for( Ee011 apuracaoItem : apuracao.getEe011s() ){
          String codigoOcorrencia = apuracaoItem.getAb11().getAb11codigo();
          // A code such as "00201" groups under "002". Codes of three characters or fewer are used
          // whole.
          String prefixo = codigoOcorrencia.length() > 3 ? codigoOcorrencia.substring(0, 3) : codigoOcorrencia;
          Decimal total = mapa.get(prefixo) == null ? new Decimal(0) : mapa.get(prefixo);
          mapa.put(prefixo, apuracaoItem.getEe011valor().sum(total));
        }
      }
    }
    
    
    // For tipo 0–2, debits (flag false here) and credits (flag true below) come from Ea04 sums
    // filtered by state. For tipo 3 and above they come from calcularValorPorItem, with incentivo
    // true only for tipo 3.
    if( tipo < 3 ){
      apuracao.setEe01debimp( this.ea04Dao.findSomaDebOrCredImposto(
          tipo,
          inicio.getTime(),
          fim.getTime(),
          false,
          aa60 == null ? null : aa60.getAa60id()) );
    }else{
      apuracao.setEe01debimp(calcularValorPorItem( tipo == 3, inicio.getTime(), fim.getTime(), false) );
    }
    
    if( tipo < 3 ){
      apuracao.setEe01credimp( this.ea04Dao.findSomaDebOrCredImposto(
          tipo,
          inicio.getTime(),
          fim.getTime(),
          true, 
          aa60 == null ? null : aa60.getAa60id()) );
    }else{
      apuracao.setEe01credimp(calcularValorPorItem( tipo == 3, inicio.getTime(), fim.getTime(), true) );
    }
    
    // Only prefixes 002, 003, 007, 008 and 014 are used; any other prefix is ignored. For example,
    // "002" totalling 15 sets outrosdeb to 15.
    for( String codigo : mapa.keySet() ){
      if(codigo.equals("002"))
        apuracao.setEe01outrosdeb(mapa.get("002"));
      if(codigo.equals("003"))
        apuracao.setEe01estcred(mapa.get("003"));
      if(codigo.equals("007"))
        apuracao.setEe01outroscred(mapa.get("007"));
      if(codigo.equals("008"))
        apuracao.setEe01estdeb(mapa.get("008"));
      if(codigo.equals("014"))
        apuracao.setEe01deducoes(mapa.get("014"));
    }
    
    //obtendo saldo anterior
    Ee01 apuracaoAnterior = this.ee01Dao.findApuracaoMesAnoAnterior(tipo, inicio.get(Calendar.YEAR), (inicio.get(Calendar.MONTH) + 1), periodo, aa60 == null ? null : aa60.getAa60id());
    if( apuracaoAnterior != null ){
      // Balance is credits (credimp + outroscred + estdeb + credant) minus debits (debimp +
      // outrosdeb + estcred); deducoes is not counted. Credits of 120 and debits of 100 give a
      // credant of 20. A zero or negative balance leaves credant at 0.
      Decimal saldo = apuracaoAnterior.getEe01credimp().sum(apuracaoAnterior.getEe01outroscred()).sum(apuracaoAnterior.getEe01estdeb()).sum(apuracaoAnterior.getEe01credant())
          .subtract(apuracaoAnterior.getEe01debimp().sum(apuracaoAnterior.getEe01outrosdeb()).sum(apuracaoAnterior.getEe01estcred()));
      
      if( saldo.compareTo(0d) > 0 ){
        apuracao.setEe01credant(saldo);
      }
    }
    
    // Only tipo 2 records are saved here, and only when some amount is non-zero or items exist, so
    // empty states leave no record.
    if( tipo == 2 &&
        ( !apuracao.getEe01debimp().equals(0.0) ||
            !apuracao.getEe01outrosdeb().equals(0.0) ||
            !apuracao.getEe01estcred().equals(0.0) ||
            !apuracao.getEe01credimp().equals(0.0) ||
            !apuracao.getEe01outroscred().equals(0.0) ||
            !apuracao.getEe01estdeb().equals(0.0) ||
            !apuracao.getEe01credant().equals(0.0) ||
            !apuracao.getEe01deducoes().equals(0.0) ||
            ( apuracao.getEe011s() != null && apuracao.getEe011s().size() > 0 ) ) ){
      this.ee01Dao.saveOrUpdate(apuracao);
    }
    
    
    return apuracao;
  }


  /**
   * Sums ea041icms over the book items with a debit or credit tax (per credito) between the two
   * dates, keeping items whose Ab50 incentive flag matches incentivo.
   */
  public Decimal calcularValorPorItem(boolean incentivo, java.util.Date dataInicio, java.util.Date dataFim, boolean credito){
    Decimal valor = new Decimal(0);
    
    Ea011 ea011 = null;
    Ea014 ea014 = null;
    
    List<Ea041> itensLivro = this.ea041Dao.findItensLivroDebOrCredImposto(dataInicio, dataFim, credito);
    Ab50 ab50 = null;
    
    for( Ea041 ea041 : itensLivro ){
      ab50 = null;
      // Origin 0 finds the Ab50 through Ea011 by document id and sequence; any other origin uses
      // Ea014. Items with no Ab50 found are not summed.
      if( ea041.getEa041origem() == 0 ){
        ea011 = this.ea011Dao.findByUniqueKey(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
        ab50 = ea011 == null ? null : ea011.getAb50();
      }else{
        ea014 = this.ea014Dao.findByDocAndSequencia(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
        ab50 = ea014 == null ? null : ea014.getAb50();
      }
      
      if( ab50 != null ){
        // incentivo true keeps items with ab50incentivo 1, and false keeps those with 0. Any other
        // flag value is never summed.
        if( incentivo && ab50.getAb50incentivo() == 1 ){
          valor = valor.sum(ea041.getEa041icms());
        }else if( !incentivo && ab50.getAb50incentivo() == 0 ){
          valor = valor.sum(ea041.getEa041icms());
        }
      }
    }
    
    return valor;
  }
  
}
