/*
 * Loads units read from a text file into the items of a Cb06 romaneio and checks each item's total
 * against a tolerance. It then deletes or backs up the source file described by Bc04. The outer
 * loop takes each unmarked row and finds the Cb061 for its item id. The inner loop gathers every
 * unmarked row with that item id and marks each one in the added "verificado" column, so each row
 * is used once. The file handling runs before the commit, so an exception there also rolls back
 * the saved units.
 */
package sam.business.scv;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import sam.dao.cgs.Ab01DAO;
import sam.dao.cgs.Ab19DAO;
import sam.dao.cgs.Ab50DAO;
import sam.dao.cgs.Ab54DAO;
import sam.dao.kernel.RootDAO;
import sam.dao.scv.Cb0611DAO;
import sam.dao.scv.Cb061DAO;
import sam.kernel.ProcessoMultitec;
import sam.kernel.Scale;
import sam.kernel.exceptions.ThreadCanceladaException;
import sam.kernel.exceptions.ValidacaoException;
import sam.kernel.util.MultiMap;
import sam.orm.Transaction;
import sam.types.Decimal;
import sam.util.ManipulaArquivo;
import cadastro.Ab19;
import cadastro.Ab54;
import sam.vo.sce.Bc04;
import sam.vo.scv.Cb06;
import sam.vo.scv.Cb061;
import sam.vo.scv.Cb0611;

public class SCV3030P2BO extends ProcessoMultitec { 
	
    /**
     * txt is used by addColumns before any null check, so it must not be null.
     */
    public void gravarUnidades(MultiMap txt, Cb06 cb06, Bc04 bc04) throws ThreadCanceladaException, Exception, ValidacaoException {
        Transaction tr = null;

        try {
            Ab01DAO ab01dao = RootDAO.factory.getAb01DAO();
            Cb061DAO cb061dao = RootDAO.factory.getCb061DAO();
            Cb0611DAO cb0611dao = RootDAO.factory.getCb0611DAO();
            Ab54DAO ab54dao = RootDAO.factory.getAb54DAO();
            Ab19DAO ab19dao = RootDAO.factory.getAb19DAO();
            Ab50DAO ab50dao = RootDAO.factory.getAb50DAO();
            
            tr = super.openTransaction();
            tr.beginTransaction();
            
            // Allowed deviation in percent, read from parameter ROMVARUNID of SCV. If it is
            // missing, the import stops with a ValidacaoException.
            Decimal percDesvio = ab01dao.findOneDecimalByCcp("ROMVARUNID", "SCV");
            if (percDesvio == null)
                throw new ValidacaoException("Parâmetro ROMVARUNID - SCV não encontrado.");

            // Index of the quantity field on the document item, used by getValor below.
            Decimal cd = ab01dao.findOneDecimalByCcp("CAMPODOCQTDE", "CAS");
            if (cd == null)
                throw new ValidacaoException("Parâmetro CAMPODOCQTDE - CAS não encontrado.");
            
            Long cb06id = cb06.getCb06id();
            
            // campo para marcar registros verificados
            txt.addColumns(new String[] {"verificado"});
            
            if (txt != null && txt.size() > 0) {
                for (int i = 0; i < txt.size(); i++) {
                    if(super.isCancelado()) { 
                        throw new ThreadCanceladaException();
                    }
                    
                    super.setMensagem("Verificando Itens...");
                    
                    // fazer a verificacao apenas nos registros nao marcados
                    if (txt.getValorBoolean(i, "verificado") == null) { 
                        // ab50dao.get is dereferenced directly, so every idItem must exist.
                        Long idProd = txt.getValorLong(i, "idItem");
                        String cdProd = ab50dao.get(idProd).getAb50codigo();

                        super.setMensagem("Obtendo item do romaneio para o item " + cdProd);

                        // A file item absent from the romaneio rejects the whole import.
                        Cb061 cb061 = cb061dao.findItemRomaneioByIdItemANDIdRomaneio(idProd, cb06id);

                        if (cb061 == null)
                            throw new ValidacaoException("Há item no txt que não se encontra no romaneio.");
                        else {
                            Decimal ea01qt = cb061.getEa011().getValor(cd.intValue());
                            // Tolerance as an absolute quantity. For example, document quantity
                            // 200 and deviation 5 give 200 * 5 / 100 = 10, kept to six decimals.
                            Decimal perc = ea01qt.multiply(percDesvio).divide(new Decimal(100), Scale.ROUND_6);
                            Decimal out = new Decimal(0);

                            // The file replaces the item's units, so the ones already recorded are
                            // dropped before the rows read are added.
                            if (cb061.getCb0611s() != null)
                                cb061.getCb0611s().clear();

                              // The scan restarts at row 0, but rows of earlier items are already
                              // marked, so only this item's rows are taken. That includes row i,
                              // which the outer loop did not mark.
                              for (int j = 0; j < txt.size(); j++) {
                                if(super.isCancelado()) { 
                                    throw new ThreadCanceladaException();
                                }
                                
                                super.setMensagem("Verificando Unidades...");
                                
                                // fazer a verificacao apenas nos registros nao marcados
                                if (txt.getValorBoolean(j, "verificado") == null) {
                                    if (idProd.equals(txt.getValorLong(j, "idItem"))) {
                                        super.setMensagem("Verificando unidades do romaneio para o item " + cdProd + " e efetuando gravações.");
                                        Ab54 status = ab54dao.get(txt.getValorLong(j,"idStatus"), false);
                                        Ab19 local = ab19dao.get(txt.getValorLong(j,"idLocal"), false);
                                        String lote = txt.getValorString(j, "lote");
                                        String serie = txt.getValorString(j, "serie");
                                        Decimal qt = txt.getValorDecimal(j, "quantidade");

                                        // marcar registro como verificado
                                        txt.setValueAt(true, j, "verificado");

                                        // The item's earlier units were cleared above; one with the
                                        // same status, local, lot and serial is reused, so the rows
                                        // read replace them instead of adding a duplicate.
                                        Cb0611 cb0611 = cb0611dao.findByUniqueKey(cb061.getCb061id(), txt.getValorLong(j,"idStatus"), txt.getValorLong(j,"idLocal"), lote, serie);
                                        if (cb0611 == null)
                                            cb0611 = new Cb0611();
                                        
                                        cb0611.setAb54(status);
                                        cb0611.setAb19(local);
                                        cb0611.setCb0611lote(lote);
                                        cb0611.setCb0611serie(serie);
                                        cb0611.setCb0611qt(qt);
                                        cb061.addToCb0611s(cb0611);
                                        // out is the total of this item's rows in the file.
                                        out = out.sum(qt);
                            }
                        }
                    }
                    
                    // Example with expected 200 and tolerance 10: a file total of 188 differs by
                    // 12 and is rejected, while 195 differs by 5 and becomes the item's cb061qt.
                    if(ea01qt.subtract(out).absolute().compareTo(perc) > 0)
                        throw new ValidacaoException("A diferença não está enquadrada no desvio permitido para o item " + cdProd + ".");
                    else {
                        cb061.setCb061qt(out);
                        cb061dao.saveOrUpdate(cb061); 
                    }
                }
                }
            }
            }

            if(super.isCancelado()) { 
                throw new ThreadCanceladaException();
            }
            
            super.setMensagem("Processando arquivo TXT...");
            
            //-------------------------------------------------
            //  arquivo de layout TXT filha
            //-------------------------------------------------
            
            if(bc04 != null) {
                // The source file path comes from bc04txtarq. With no backup directory set, the
                // file is simply deleted.
                File bc04arq = new File(bc04.getBc04txtarq());
                
                // excluir o arquivo
                if(bc04.getBc04txtcop() == null)
                    bc04arq.delete();
                else {
                    File dirBackup = new File(bc04.getBc04txtcop());
                    // qtBackup is the number of copies the backup directory is meant to hold.
                    int qtBackup = bc04.getBc04txtqtcop();
                    
                    // isDirectory
                    if(dirBackup.isDirectory()) {
                        // preparando as listas com os arquivos
                        File[] arquivos = dirBackup.listFiles();
                        File arquivoVelho = null;
                        
                        // The oldest file is deleted only when the count equals qtBackup exactly,
                        // which frees one slot for the new copy.
                        if(arquivos.length == qtBackup) {
                            for(File arquivo : arquivos) {
                                // Strict comparison keeps the first file found among those with
                                // the same oldest time.
                                if(arquivoVelho == null || arquivoVelho.lastModified() > arquivo.lastModified()) {
                                    arquivoVelho = arquivo;
                                }
                            }
                            
                            if(arquivoVelho != null)
                                arquivoVelho.delete();
                        }
                    }
                    
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy_MM_dd_hh_mm_ss");
                    
                    // The copy is named from the current date and time to the second, with a .txt
                    // extension.
                    File copia = new File(dirBackup.getAbsolutePath()+File.separator+sdf.format(new Date())+".txt");
                    
                    // copiar arquivo
                    ManipulaArquivo.copiarArquivos(bc04arq, copia);
                    
                    // excluir o arquivo
                    bc04arq.delete();
                }
            }
            
            RootDAO.commit(tr);
        } catch (Exception e) {
            RootDAO.rollback(tr);
            throw e;
        } finally {
            RootDAO.closeSession(tr);
        }
    }
}
