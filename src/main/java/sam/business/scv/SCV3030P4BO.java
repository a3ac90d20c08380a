/*
 * Writes Cb0611 unit rows that match a number range and a date range to a text file, one
 * fixed-width line per row. No transaction is opened. The query runs first, and only then are the
 * directory arguments checked. An empty result raises a ValidacaoException instead of producing an
 * empty file.
 */
package sam.business.scv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0611DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.TextFile;
import sam.types.ListResultSet;
import sam.util.StringUtils;

public class SCV3030P4BO extends ProcessoMultitec {
    
    public void exportarRomaneios(String dir, String arquivo, Integer in1, Integer in2, Date data1, Date data2) throws ThreadCanceladaException, Exception, ValidacaoException {
        Cb0611DAO cb0611dao = RootDAO.factory.getCb0611DAO();      

        // Because this runs before the directory checks, an empty result is reported even when dir
        // is invalid.
        ListResultSet rs = cb0611dao.findUnidadesBetweenNumeroBetweenData(in1, in2, data1, data2);

        if(rs != null && rs.size() != 0) {
            TextFile file = null;
            
            if(dir == null)
                throw new ValidacaoException("É necessário informar o diretório.");
            else {
                File d = new File(dir);
            
                if(!d.isDirectory()) {
                    throw new ValidacaoException("Diretório informado não é um diretório válido.");
                }
                else {
                    if(!d.exists()) {
                        throw new ValidacaoException("Diretório inexistente.");
                    }
                    else {
                        try {
                            if(arquivo != null) {
                                // The file name is upper-cased, so a dir of "/x" and an arquivo of
                                // "rom" give /x/ROM.txt.
                                String nomeCampo = dir+File.separator+arquivo.toUpperCase()+".txt";
                                file = new TextFile(nomeCampo, TextFile.TipoArquivo.ESCRITA);
                            }
                            
                            // Field widths in order are 6, 8, 9, 10, 9, 3, 15, 20, 15, 15, 15 and
                            // 20. A null document number is written as 0. Quantities are rounded
                            // to six decimals and scaled by one million, so 12.5 is written as
                            // 12500000 in 20 positions.
                            for (int i = 0; i < rs.size(); i++)
                            {
                                // CB06NUM
                                file.print(StringUtils.ajustarCampo(rs.getInteger(i, "cb06num"), 6));
                                // CB06DATA
                                file.print(new SimpleDateFormat("ddMMyyyy").format(rs.getDate(i, "cb06data")));
                                // Pedido
                                file.print(StringUtils.ajustarCampo(rs.getInteger(i, "numPedido"), 9));
                                // CBO CLIENTE
                                file.print(StringUtils.ajustarCampo(rs.getString(i, "ab80codigo"), 10));
                                // NOTA FISCAL
                                file.print(StringUtils.ajustarCampo(rs.getInteger(i, "numDoc") == null ? 0 : rs.getInteger(i, "numDoc") , 9));
                                // EA01SEQ
                                file.print(StringUtils.ajustarCampo(rs.getInteger(i, "ea011seq"), 3));
                                // CBO Produto
                                file.print(StringUtils.ajustarCampo(rs.getString(i, "ab50codigo"), 15));
                                //CB061QT
                                    file.print(rs.getDecimal(i, "cb061qt").round(6).multiply(1E06).longValue(), 20);
                                // CBO LOCAL
                                file.print(StringUtils.ajustarCampo(rs.getString(i, "ab19codigo"), 15));
                                // Lote
                                file.print(StringUtils.ajustarCampo(rs.getString(i, "cb0611lote"), 15));
                                //SERIE
                                file.print(StringUtils.ajustarCampo(rs.getString(i, "cb0611serie"), 15));
                                //Quantidade
                                file.print(rs.getDecimal(i, "cb0611qt").round(6).multiply(1E06).longValue(), 20);
                                //Quebra de linha
                                file.newLine();
                            }
                        }
                        finally {
                            // Closing in finally releases the file even when a row fails partway
                            // through.
                            if(file != null)
                                file.close();
                        }
                    }
                }
            }
        }
        else 
            throw new ValidacaoException("Não foram encontrados romaneios no intervalo informado para gerar TXT.");
    }
}
