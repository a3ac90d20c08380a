package sam.dao.srf;
import java.util.List;
import sam.dao.srf.base.Ea011DAOBase;
import sam.kernel.exceptions.BancoDadosException;
import sam.kernel.util.MultiMap;
import sam.orm.Query;
import sam.orm.Session;
import sam.types.ParametrosWhere;

/**
 * Data-access object for Ea011 rows; adds a single flat read that joins each Ea011 row with its
 * Ea01 header, Ea012 and the item tables, on top of what Ea011DAOBase provides.
 */
public class Ea011DAO extends Ea011DAOBase {

    /**
     * Returns one row per Ea011 line of the documents in docs, ordered by ea011doc and then
     * ea011seq, so the lines of each document come out together and in sequence. The result joins
     * the Ea01 header, Ea012, the Ab50 and Aa50 item data, the Aa65 company and many optional
     * lookups. Every column is aliased to a flat name such as ea012despacho_uf, and callers read
     * by those names, so renaming an alias breaks them even if the query still runs.
     */
    public MultiMap getDadosIdmRotulo(List<Long> docs, ParametrosWhere where) {
        // Declared outside the try so the finally block can close it. It is still null there if
        // openSession throws, so closeSession receives null in that case.
        Session session = null;
        try {
            session = openSession();
            // The INNER JOINs to Ea012, Ab50, Aa50, Aa65, and to Aa601/Aa60 through aa65municipio,
            // drop any line whose document lacks one of those rows. For example, a line whose
            // company has no municipality is missing from the result rather than returned with
            // empty columns. Every other lookup is a LEFT JOIN, so its columns come back null when
            // the key is unset. Several tables are joined more than once under different aliases
            // (Aa62 for the company, cob, e, s and main CEPs; Ab80/Aa80 for dispatch, redispatch
            // and rep0..rep4), and each alias must pair with its own AS name in the select list.
            // The WHERE clause appends whatever where.getWhere("AND") returns directly after the
            // ids filter; its parameters are bound separately through setParametrosWhere.
            Query q = session.createQuery(
                " SELECT ea01id, ea01pcd, ea01oper, ea01tipooper, ea01num, ea01serie, ea01dtemis, ea01emissao, ea01dtes, ea01hres, ea01dtentrega, ea01cfop, ea01natoper, ea01tipoent, ea01alc, "
              + " ea01iest, ea01chavenfe, ea01txcomis0, ea01txcomis1, ea01txcomis2, ea01txcomis3, ea01txcomis4, "
              + " ea01cancdata,  ea01cancobs, ea01atreldata, ea01atrelnum, ea01aprovdata, ea01idmemis, ea01sce, ea01ecfserie, "
              + " ea01codconsumo, ea01marca, ea01numero, ea01especie, ea01obs1, ea01obs2, ea01obs3, ea01imprdtes, ea01emisdoc, "
              + " ea01emisfat, ea01emisoe, ea01emisrot, ea01ls, ea01slf, ea01scf, ea01scc, ea01sgc, ea01sgtir, ea01si, ea01pedatend, ea01nfp, "
              
              + " ea01vlr0, ea01vlr1, ea01vlr2, ea01vlr3, ea01vlr4, ea01vlr5, ea01vlr6, ea01vlr7, ea01vlr8, ea01vlr9, "
              + " ea01vlr10, ea01vlr11, ea01vlr12, ea01vlr13, ea01vlr14, ea01vlr15, ea01vlr16, ea01vlr17, ea01vlr18, ea01vlr19, "
              + " ea01vlr20, ea01vlr21, ea01vlr22, ea01vlr23, ea01vlr24, ea01vlr25, ea01vlr26, ea01vlr27, ea01vlr28, ea01vlr29, "
              + " ea01vlr30, ea01vlr31, ea01vlr32, ea01vlr33, ea01vlr34, ea01vlr35, ea01vlr36, ea01vlr37, ea01vlr38, ea01vlr39, "
              + " ea01vlr40, ea01vlr41, ea01vlr42, ea01vlr43, ea01vlr44, ea01vlr45, ea01vlr46, ea01vlr47, ea01vlr48, ea01vlr49, "
              + " ea01vlr50, ea01vlr51, ea01vlr52, ea01vlr53, ea01vlr54, ea01vlr55, ea01vlr56, ea01vlr57, ea01vlr58, ea01vlr59, "
              + " ea01vlr60, ea01vlr61, ea01vlr62, ea01vlr63, ea01vlr64, ea01vlr65, ea01vlr66, ea01vlr67, ea01vlr68, ea01vlr69, "
              + " ea01vlr70, ea01vlr71, ea01vlr72, ea01vlr73, ea01vlr74, ea01vlr75, ea01vlr76, ea01vlr77, ea01vlr78, ea01vlr79, "
              + " ea01vlr80, ea01vlr81, ea01vlr82, ea01vlr83, ea01vlr84, ea01vlr85, ea01vlr86, ea01vlr87, ea01vlr88, ea01vlr89, "
              + " ea01vlr90, ea01vlr91, ea01vlr92, ea01vlr93, ea01vlr94, ea01vlr95, ea01vlr96, ea01vlr97, ea01vlr98, ea01vlr99, "
              + " ea01vlr100, ea01vlr101, ea01vlr102, ea01vlr103, ea01vlr104, ea01vlr105, ea01vlr106, ea01vlr107, ea01vlr108, ea01vlr109, "
              + " ea01vlr110, ea01vlr111, ea01vlr112, ea01vlr113, ea01vlr114, ea01vlr115, ea01vlr116, ea01vlr117, ea01vlr118, ea01vlr119, "
              + " ea01vlr120, ea01vlr121, ea01vlr122, ea01vlr123, ea01vlr124, ea01vlr125, ea01vlr126, ea01vlr127, ea01vlr128, ea01vlr129, "
              
              + " ab80rep0.ab80codigo as ea01rep0Codigo, ab80rep1.ab80codigo as ea01rep1Codigo, ab80rep2.ab80codigo as ea01rep2Codigo, ab80rep3.ab80codigo as ea01rep3Codigo, ab80rep4.ab80codigo as ea01rep4Codigo, "
              + " aa80rep0.aa80na as ea01rep0Na, aa80rep1.aa80na as ea01rep1Na, aa80rep2.aa80na as ea01rep2Na, aa80rep3.aa80na as ea01rep3Na, aa80rep4.aa80na as ea01rep4Na, "
              
              + " aa65rs, aa65endereco, aa65complem, aa65numero, aa65bairro, aa65cp, aa65email, aa65site, aa65dddfone, aa65fone, aa65contato, aa65dddfax, aa65fax, aa65ni, aa65cei, aa65ie, aa65im, "
              + " aa66emp.aa66nome as aa65pais, aa62emp.aa62cep as aa65cep, aa601emp.aa601nome as aa65municipio, aa60emp.aa60uf as aa65uf, "
              + " ea011id, ea011doc, ea011seq, ea011descr, ea011espec, ea011umf, ea011umv, ea011umu, ea011umc, ea011lote, ea011serie, ea011num, ea011dtentrega, ea011dtfabric, "
              + " ea011dtvalid, ea011ci, ea011txcomis0, ea011txcomis1, ea011txcomis2, ea011txcomis3, ea011txcomis4, ea011formula, ea011pedcli, "
              + " 'campo excluído' as ea011ecftot, ea011tanque, ea011vlr0, ea011vlr1, ea011vlr2, ea011vlr3, ea011vlr4, ea011vlr5, ea011vlr6, ea011vlr7, "
              + " ea011vlr8, ea011vlr9, ea011vlr10, ea011vlr11, ea011vlr12, ea011vlr13, ea011vlr14, ea011vlr15, ea011vlr16, ea011vlr17, ea011vlr18, ea011vlr19, "
              + " ea011vlr20, ea011vlr21, ea011vlr22, ea011vlr23, ea011vlr24, ea011vlr25, ea011vlr26, ea011vlr27, ea011vlr28, ea011vlr29, ea011vlr30, ea011vlr31, "
              + " ea011vlr32, ea011vlr33, ea011vlr34, ea011vlr35, ea011vlr36, ea011vlr37, ea011vlr38, ea011vlr39, ea011vlr40, ea011vlr41, ea011vlr42, ea011vlr43, "
              + " ea011vlr44, ea011vlr45, ea011vlr46, ea011vlr47, ea011vlr48, ea011vlr49, ea011vlr50, ea011vlr51, ea011vlr52, ea011vlr53, ea011vlr54, ea011vlr55, "
              + " ea011vlr56, ea011vlr57, ea011vlr58, ea011vlr59, ea011vlr60, ea011vlr61, ea011vlr62, ea011vlr63, ea011vlr64, ea011vlr65, ea011vlr66, ea011vlr67, "
              + " ea011vlr68, ea011vlr69, ea011vlr70, ea011vlr71, ea011vlr72, ea011vlr73, ea011vlr74, ea011vlr75, ea011vlr76, ea011vlr77, ea011vlr78, ea011vlr79, ea011vlr80 "
              + " , ea011vlr81 , ea011vlr82 , ea011vlr83 , ea011vlr84 , ea011vlr85 , ea011vlr86 , ea011vlr87 , ea011vlr88 , "
              + " ea011vlr89 , ea011vlr90 , ea011vlr91 , ea011vlr92 , ea011vlr93 , ea011vlr94 , ea011vlr95 , ea011vlr96 , ea011vlr97 , "
              + " ea011vlr98 , ea011vlr99 , ea011vlr100, ea011vlr101, ea011vlr102, ea011vlr103, ea011vlr104, ea011vlr105, ea011vlr106, "
              + " ea011vlr107, ea011vlr108, ea011vlr109, ea011vlr110, ea011vlr111, ea011vlr112, ea011vlr113, ea011vlr114, ea011vlr115, "
              + " ea011vlr116, ea011vlr117, ea011vlr118, ea011vlr119, ea011vlr120, ea011vlr121, ea011vlr122, ea011vlr123, ea011vlr124, "
              + " ea011vlr125, ea011vlr126, ea011vlr127, ea011vlr128, ea011vlr129, "
              
              + " ab10codigo as ea011ncm, ab10legenda as ea011legncm, ab13codigo as ea011cfop_codigo, ab13descr as ea011cfop_descr, "
              + " aa50na, aa50descr, aa50bruto, aa50liq, aa50codenq, aa50espec, aa50arqext, aa50arqfig, aa50obs, "

              + " aa601emuni.aa601nome as ea012emunicipio,aa60emuni.aa60uf as ea012euf,"
              + "aa601smuni.aa601nome as ea012smunicipio, aa60smuni.aa60uf as ea012suf,"
              + "aa601muni.aa601nome as ea012municipio,aa60muni.aa60uf as ea012uf,"
              + "aa62ecep.aa62cep as ea012ecep, aa62scep.aa62cep as ea012scep, aa62cep.aa62cep as ea012cep, "

              + " aa80desp.aa80ni as ea012despacho_ni, aa80desp.aa80ie as ea012despacho_ie, aa80desp.aa80na as ea012despacho_na,"
              + "aa80desp.aa80nome as ea012despacho_nome, aa80desp.aa80endereco as ea012despacho_endereco, aa80desp.aa80complem as ea012despacho_complem, aa80desp.aa80numero as ea012despacho_numero, aa80desp.aa80bairro as ea012despacho_bairro, aa601desp.aa601nome as ea012despacho_municipio, aa60desp.aa60uf as ea012despacho_uf, "
              
              + " aa80redesp.aa80ni as ea012redespacho_ni, aa80redesp.aa80ie as ea012redespacho_ie, aa80redesp.aa80na as ea012redespacho_na,"
              + "aa80redesp.aa80nome as ea012redespacho_nome, aa80redesp.aa80endereco as ea012redespacho_endereco, aa80redesp.aa80complem as ea012redespacho_complem, aa80redesp.aa80numero as ea012redespacho_numero, aa80redesp.aa80bairro as ea012redespacho_bairro, aa601redesp.aa601nome as ea012redespacho_municipio, aa60redesp.aa60uf as ea012redespacho_uf, "

              + " aa62cob.aa62cep as ea012ccep_cep, aa601cob.aa601nome as ea012cmunicipio_munic, aa60cob.aa60uf as ea012cmunicipio_uf, "
              
              + " ea012cendereco,ea012ccomplem,ea012cnumero,ea012cbairro,ea012ccp,ea012dtdespacho,ea012obsdespacho,ea012despfrete,ea012placa1, "
              + "ea012ufplaca1,ea012placa2,ea012ufplaca2,ea012ufplaca3,ea012placa3,ea012motorista,ea012cpfmotorista,ea012codaut,ea012passe,ea012temp,ea012modfrete, "

              + " aa85tracao.aa85ufplaca as aa85ufplacatracao, aa85tracao.aa85placa as aa85placatracao, aa85reboque1.aa85ufplaca as aa85ufplacareboque1,"
              + " aa85reboque1.aa85placa as aa85placareboque1, aa85reboque2.aa85ufplaca as aa85ufplacareboque2, aa85reboque2.aa85placa as aa85placareboque2, "

              + " ea012numct,ea012valorct,ea012recct,ea012eendereco,ea012ecomplem,ea012enumero,ea012ebairro,ea012ecp,ea012eni, "
              + " ea012eti,ea012eie,ea012sendereco,ea012scomplem, "
              + " ea012snumero,ea012sbairro,ea012sni, "
              + " ea012sti,ea012sie,ea012codigo,ea012nome,ea012endereco,ea012complem,ea012numero,ea012bairro,ea012codgia,ea012contribicms, "
              + " ea012ddd,ea012fone,ea012email,ea012cp,ea012rg,ea012ti,ea012ni,ea012cei,ea012ie,ea012im,ea012suframa,ea012ean,ea012gia28,ea012aquatipo,ea012aquaident, "
              + " ea012aquanav,ea012aquaviagem,ea012aereoident,ea012aereovoo,ea012aereotar, "

              + " ab50mps, ab50codigo, ab50reduzido, ab50ean, ab50livre, ab50grupo, ab50umf, ab50umv, "
              + " ab50umu, ab50umi, ab50umvol, ab50fcfv, ab50fcvv, ab50fcvu, ab50fcui, ab50tipo, ab50abc, ab50inv, ab50dtultinv, ab50itemterc, "
              + " ab50class, ab50tiporec, ab50rastreavel, ab50txcom0, ab50txcom1, ab50txcom2, ab50txcom3, ab50txcom4, "
              + " ab50vlr0, ab50vlr1, ab50vlr2, ab50vlr3, ab50vlr4, ab50vlr5, ab50vlr6, ab50vlr7, ab50vlr8, ab50vlr9, "
              + " ab50vlr10, ab50vlr11, ab50vlr12, ab50vlr13, ab50vlr14, ab50vlr15, ab50vlr16, ab50vlr17, ab50vlr18, "
              + " ab50vlr19, ab50str0, ab50str1, ab50str2, ab50str3, ab50str4, ab50coddnf, ab50fcusodnf, ab50cvdnf, "
              + " ab50icmsdif, ab50pontos, ab50estmax, ab50estmin, ab50estseg, ab50ptoped, ab50calcniveis, ab50leadtime, "
              + " ab50lotemin, ab50multilote, ab50cprahomol, ab50nivelcpra, ab50nivelvda, ab50pmant, ab50pmatu, ab50custo, "
              + " ab50maior, ab50menor, ab50ultimo, ab50precolivre, ab50dtcusto, ab50dtmaior, ab50dtmenor, ab50dtultimo, "
              + " ab50dtlivre, ab50txindireto, ab50txmargem, ab50tximpostos, ab50diasvalid, ab50dispvenda, ab50dispcompra, "
              + " ab50movest, ab50cq, ab50txamostra, ab50atulctos, ab50csta, ab50modbcicms, ab50modbcicmsst, ab50obs "

            + "FROM Ea011 "
            + "INNER JOIN Ea01 ON ea01id = ea011doc "
            + "INNER JOIN Ea012 ON ea012doc = ea01id "
            + "INNER JOIN Ab50 ON ab50id = ea011item "
            + "INNER JOIN Aa50 ON aa50id = ab50item "
            + "INNER JOIN Aa65 ON aa65id = ea01empresa "
            
            + "LEFT JOIN Aa66 aa66emp ON aa66emp.aa66id = aa65pais "
            + "LEFT JOIN Aa62 aa62emp ON aa62emp.aa62id = aa65cep "
            + "LEFT JOIN Aa62 aa62cob ON aa62cob.aa62id = ea012ccep "

            + "LEFT JOIN Ab80 ab80desp ON ab80desp.ab80id = ea012despacho "
            + "LEFT JOIN Aa80 aa80desp ON aa80desp.aa80id = ab80desp.ab80ent "
            + "LEFT JOIN Aa601 aa601desp ON aa601desp.aa601id = aa80desp.aa80municipio "
            + "LEFT JOIN Aa601 aa601cob ON aa601cob.aa601id = ea012cmunicipio "
            + "LEFT JOIN Aa60 aa60desp ON aa60desp.aa60id = aa601desp.aa601uf "
            + "LEFT JOIN Ab80 ab80redesp ON ab80redesp.ab80id = ea012redespacho "
            + "LEFT JOIN Aa80 aa80redesp ON aa80redesp.aa80id = ab80redesp.ab80ent "
            
            + "LEFT JOIN Ab80 ab80rep0 ON ab80rep0.ab80id = ea01rep0 "
            + "LEFT JOIN Aa80 aa80rep0 ON aa80rep0.aa80id = ab80rep0.ab80ent "
            + "LEFT JOIN Ab80 ab80rep1 ON ab80rep1.ab80id = ea01rep1 "
            + "LEFT JOIN Aa80 aa80rep1 ON aa80rep1.aa80id = ab80rep1.ab80ent "
            + "LEFT JOIN Ab80 ab80rep2 ON ab80rep2.ab80id = ea01rep2 "
            + "LEFT JOIN Aa80 aa80rep2 ON aa80rep2.aa80id = ab80rep2.ab80ent "
            + "LEFT JOIN Ab80 ab80rep3 ON ab80rep3.ab80id = ea01rep3 "
            + "LEFT JOIN Aa80 aa80rep3 ON aa80rep3.aa80id = ab80rep3.ab80ent "
            + "LEFT JOIN Ab80 ab80rep4 ON ab80rep4.ab80id = ea01rep4 "
            + "LEFT JOIN Aa80 aa80rep4 ON aa80rep4.aa80id = ab80rep4.ab80ent "
            
            + "LEFT JOIN Aa601 aa601redesp ON aa601redesp.aa601id = aa80redesp.aa80municipio "
            + "LEFT JOIN Aa60 aa60redesp ON aa60redesp.aa60id = aa601redesp.aa601uf "
              
            + " LEFT JOIN Ab10 ON ab10id = ea011ncm "
            + " LEFT JOIN Ab13 ON ab13id = ea011cfop "            
            + " INNER JOIN Aa601 aa601emp ON aa601emp.aa601id = aa65municipio "
            + " INNER JOIN Aa60 aa60emp ON aa60emp.aa60id = aa601emp.aa601uf "

            + "LEFT JOIN Aa601 aa601emuni ON aa601emuni.aa601id = ea012emunicipio "
            + "LEFT JOIN Aa60 aa60emuni ON aa60emuni.aa60id = aa601emuni.aa601uf "
            + "LEFT JOIN Aa601 aa601smuni ON aa601smuni.aa601id = ea012smunicipio "
            + "LEFT JOIN Aa60 aa60smuni ON aa60smuni.aa60id = aa601smuni.aa601uf "
            + "LEFT JOIN Aa601 aa601muni ON aa601muni.aa601id = ea012municipio "
            + "LEFT JOIN Aa60 aa60muni ON aa60muni.aa60id = aa601muni.aa601uf "
            + "LEFT JOIN Aa60 aa60cob ON aa60cob.aa60id = aa601cob.aa601uf "

            + "LEFT JOIN Aa62 aa62ecep ON aa62ecep.aa62id = ea012ecep "
            + "LEFT JOIN Aa62 aa62scep ON aa62scep.aa62id = ea012scep "
            + "LEFT JOIN Aa62 aa62cep ON aa62cep.aa62id = ea012cep "

            + "LEFT JOIN Aa85 aa85tracao ON ea012veiculo1 = aa85tracao.aa85id "
            + "LEFT JOIN Aa85 aa85reboque1 ON ea012veiculo2 = aa85reboque1.aa85id "
            + "LEFT JOIN Aa85 aa85reboque2 ON ea012veiculo3 = aa85reboque2.aa85id "            
                    
            + "WHERE ea01id in (:ids) " + where.getWhere("AND") + " ORDER BY ea011doc, ea011seq");

            // Binds the whole list to the IN placeholder in a single call. How an empty or null
            // docs list is handled depends on Query.setParametro, so callers should not rely on
            // this method to reject such a list.
            q.setParametro("ids", docs);
            // Must match the text that where.getWhere contributed to the query, otherwise the
            // named parameters it added stay unbound.
            q.setParametrosWhere(where);

            // The entire result set is loaded into memory at once. Each row carries several
            // hundred columns, so a large docs list makes the MultiMap large.
            return new MultiMap(q.getListResultSet());
        } catch (Exception ex) {
            // Every failure, including an error while building the query or binding a parameter,
            // is rethrown as BancoDadosException with the cause attached. Callers therefore see
            // only that one exception type from this method.
            throw new BancoDadosException("Erro ao localizar dados para a geração do IDM de Rótulos.", ex);
        } finally {
            // Runs on both the success and the failure path, so the session is released even when
            // the query throws.
            closeSession(session);
        }
    }

}
