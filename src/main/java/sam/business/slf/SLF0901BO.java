/*
 * Writes a fixed-width text export of the fiscal documents of one month and year, for either
 * inbound or outbound documents. After checking the file name and directory, it creates the output
 * file. For each document from findDocumentosByMesAnoAndES it writes one R1 line from the
 * result-set columns, then an R2 line for each of that document's items with non-zero IPI.
 * Cancelled documents keep their lines but get zeroed tax fields. The file is closed in a finally
 * block once the file exists.
 */
package sam.business.slf;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

import sam.dao.kernel.RootDAO;
import sam.dao.srf.Ea011DAO;
import sam.dao.srf.Ea014DAO;
import sam.dao.srf.Ea041DAO;
import sam.dao.srf.Ea04DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ListResultSet;
import sam.util.StringUtils;
import sam.vo.cadastro.Aa65;
import cadastro.Ab10;
import sam.vo.srf.Ea011;
import sam.vo.srf.Ea014;
import sam.vo.srf.Ea041;

public class SLF0901BO extends ProcessoMultitec {
  
  private Ea04DAO ea04Dao = RootDAO.factory.getEa04DAO();
  private Ea041DAO ea041Dao = RootDAO.factory.getEa041DAO();
  private Ea011DAO ea011Dao = RootDAO.factory.getEa011DAO();
  private Ea014DAO ea014Dao = RootDAO.factory.getEa014DAO();
  
  
  public void gerarContimatic( String diretorio, String nomeArquivo, String separador, Date data, boolean entrada ) throws ThreadCanceladaException, Exception, ValidacaoException{
    TextFile textFile = null;
    
    try {
      if( nomeArquivo == null ){
        throw new ValidacaoException("Necessário informar o nome do arquivo.");
      }
      
      // separador is used as the file extension, with "txt" when none is given.
      if( separador == null  ){
        separador = "txt";
      }
      
      if( diretorio == null  ){
        throw new ValidacaoException("É necessário informar o diretório.");
      }
      
      File file = new File(diretorio);
      if( !file.isDirectory() ){
        throw new ValidacaoException("Diretório informado não é um diretório válido.");
      }
      
      if( !file.exists() ){
        throw new ValidacaoException("Diretório inexistente.");
      }
      
      // Dates are written as day and month only, in four digits.
      SimpleDateFormat format = new SimpleDateFormat("ddMM");
      
      Calendar calendar = new GregorianCalendar();
      calendar.setTime(data);
      
      Aa65 empresaAtiva = getVariaveisDoSistema().getEmpresaAtiva();
      
      // The name is upper-cased; for example, directory d, name "saidas" and separador "txt" give
      // d/SAIDAS.txt.
      String caminho = diretorio + File.separator + nomeArquivo.toUpperCase() + "." + separador;
      textFile = new TextFile(caminho, true, "", TextFile.TipoArquivo.ESCRITA);
      
      try {
        // Calendar months count from zero, so one is added before the month filter.
        ListResultSet resultado = this.ea04Dao.findDocumentosByMesAnoAndES((calendar.get(Calendar.MONTH)+1), calendar.get(Calendar.YEAR), entrada);
        
        for( int i = 0; i < resultado.size(); i++ ){
          // The progress counter starts at 0, so the first message reads "0 de N".
          setMensagem("Compondo registro R1: "+ i +" de "+ resultado.size());
          
          // registro de documento fiscal - (R1)
          
          textFile.print("R1");                                                                   //tipo
          
          textFile.print(resultado.getDate(i, "ea01dtemis") == null ? null : format.format(resultado.getDate(i, "ea01dtemis")), 4);                          //data de emissão
          textFile.print(resultado.getDate(i, "ea04data") == null ? null : format.format(resultado.getDate(i, "ea04data")), 4);                              //data efetiva
          textFile.print(0, 2);
          textFile.print( resultado.getString(i, "ab15na"), 3 );          //cfop
          textFile.print( resultado.getString(i, "ea01serie"), 3 );   //série
          textFile.print( resultado.getInteger(i, "ea01num"), 6 ); //número
          textFile.print( resultado.getInteger(i, "ea01num"), 6 ); //número final
          textFile.print( resultado.getString(i, "ab13codigo"), 5 );
          // Amounts are written in cents, truncated by intValue. For example, 1234.56 becomes
          // 123456 in 12 positions.
          textFile.print( resultado.getDecimal(i, "ea04vlrcontabil").multiply(100.0).intValue(), 12  ); //valor contábil
          
          //dados do icms
          if( resultado.getDate(i, "ea01cancdata") == null ){
            textFile.print( resultado.getDecimal(i, "ea04bcicms").multiply(100.0).intValue(), 12 );//base de cálculo do icms
            // The rate is rounded to four decimals and written without the point. For example,
            // 18.5 becomes 185000 in 6 positions.
            textFile.print( resultado.getDecimal(i, "ea04txicms").round(4).multiply(10000.0).intValue(), 6 );//alíquota do icms
            textFile.print( resultado.getDecimal(i, "ea04icms").multiply(100.0).intValue(), 12 );//valor do icms
            textFile.print( resultado.getDecimal(i, "ea04isentasicms").multiply(100.0).intValue(), 12 );//valor do icms isento
            textFile.print( resultado.getDecimal(i, "ea04outrasicms").multiply(100.0).intValue(), 12 );//valor do icms outros
          }else{
            textFile.print( 0 , 54 );
          }
          textFile.print( 0 , 54 );
          textFile.print( 0, 54 );
          textFile.print( 0, 54 );
          textFile.print( 0, 54 );
          
          //dados do ipi
          if( resultado.getDate(i, "ea01cancdata")  == null ){
            textFile.print( resultado.getDecimal(i, "ea04bcipi").multiply(100.0).intValue(), 12 );//valor da base de cálculo do ipi
            textFile.print( resultado.getDecimal(i, "ea04ipi").multiply(100.0).intValue(), 12 );//valor do imposto ipi
            textFile.print( resultado.getDecimal(i, "ea04isentasipi").multiply(100.0).intValue(), 12 );//valor do imposto isento do ipi
            textFile.print( resultado.getDecimal(i, "ea04outrasipi").multiply(100.0).intValue(), 12 );//valor do ipi outros
          }else{
            textFile.print( 0 , 48 );
          }
          
          textFile.print(0, 12);
          textFile.print(0, 12);
          textFile.print(0, 12);
          textFile.print(0, 12);
          textFile.print(0, 12);
          textFile.print(0, 12);
          
          // contribuinte do icms somente em saídas para outra UF
          if( !entrada && resultado.getString(i, "aa60uf") != null && empresaAtiva.getAa601ByAa65municipio() != null && !resultado.getString(i, "aa60uf").equals(empresaAtiva.getAa601ByAa65municipio().getAa60().getAa60uf()) ){
            textFile.print( resultado.getInteger(i, "ea012contribicms"), 1 );
          }else{
            textFile.print( "0" );
          }
          
          textFile.print( 0, 2 );
          textFile.print( 0, 2 );
          // Cancelled documents get "NF CANCELADA" instead of their observation text.
          textFile.print( (resultado.getDate(i, "ea01cancdata") == null ? resultado.getString(i, "ea04obs") : "NF CANCELADA"), 14 );//observações
          textFile.print( StringUtils.filtrarNumeros(resultado.getString(i, "ea012ni")), 14 );                                                                            //cnpj/cpf
          textFile.print( StringUtils.filtrarNumeros(resultado.getString(i, "ea012ie")), 16 );                                                                            //ie
          textFile.print( resultado.getString(i, "ea012nome"), 35 );                                                                             //nome
          textFile.print( StringUtils.space(18) );
          textFile.print(resultado.getString(i, "aa60uf") , 2);                                                                           //UF
          // The municipality code fills 4 positions, padded with '0'.
          textFile.print( resultado.getString(i, "aa601codgia"), 4, '0', true);                                                                            //municipio
          textFile.print( 0, 12 );
          textFile.print( 0, 12 );
          textFile.print( StringUtils.space(5) );
          textFile.print( StringUtils.space(21) );
          
          textFile.newLine();
          
          //Registro de Documento Fiscal - Continuacao (R2)
          
          for( Ea041 ea041 : this.ea041Dao.findItensByIdLcto(resultado.getLong(i, "ea04id")) ){
            if( ea041.getEa041ipi().equals(0.0) ){
              continue;
            }
            
            setMensagem("Compondo registro R2");
            
            textFile.print( "R2" );                            //tipo
            textFile.print( StringUtils.space(8) );
            
            Ab10 ab10 = null;
            // The item's Ab10 comes from Ea011 for origin 0 and from Ea014 otherwise, matched by
            // document id and sequence.
            if( ea041.getEa041origem() == 0 ){
              Ea011 ea011 = this.ea011Dao.findByUniqueKey(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
              ab10 = ea011 == null ? null : ea011.getAb10();
            }else{
              Ea014 ea014 = this.ea014Dao.findByDocAndSequencia(ea041.getEa04().getEa01().getEa01id(), ea041.getEa041seq());
              ab10 = ea014 == null ? null : ea014.getAb10();
            }
            
            // Without an Ab10, 35 spaces keep the line the same width as the 10-character code
            // plus the 25-character name.
            if( ab10 == null ){
              textFile.print( StringUtils.space(35) );
            }else{
              String codigo = ab10.getAb10codigo();
              // Only the part of the code before the first "/" is written; for example, "1234/AB"
              // becomes "1234".
              textFile.print( codigo.indexOf("/") == -1 ? codigo : codigo.substring(0, codigo.indexOf("/")) , 10);  //codigo
              textFile.print( ab10.getAb10nome(), 25 );      //nome
            }
            
            textFile.print( 0 , 12 );
            // Items of cancelled documents get zero IPI.
            if( ea041.getEa04().getEa01().getEa01cancdata() == null ){
              textFile.print( ea041.getEa041ipi().multiply(100.0).intValue(), 12 );//valor do ipi
            }else{
              textFile.print( 0 , 12 );
            }
            textFile.print( 0 , 12 );
            textFile.print( StringUtils.space(50) );
            
            textFile.newLine();
          }
          
        }
      }
      finally{
        // Closing in finally releases the file even when a query or write fails partway through.
        textFile.close();
      }
    } catch ( Exception e ) {
      throw e;
    }
    
  }
  
}
