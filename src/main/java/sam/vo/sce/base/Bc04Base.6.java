package sam.vo.sce.base;
import sam.types.EntidadeMultitec;

public abstract class Bc04Base extends EntidadeMultitec
  {
    protected Integer bc04vlr28pi;
    protected Integer bc04vlr28tam;
    protected Integer bc04vlr28cd;
    protected Integer bc04vlr29pi;
    protected Integer bc04vlr29tam;
    protected Integer bc04vlr29cd;
    protected Integer bc04vlr30pi;
    protected Integer bc04vlr30tam;
    protected Integer bc04vlr30cd;
    protected Integer bc04vlr31pi;
    protected Integer bc04vlr31tam;
    protected Integer bc04vlr31cd;
    protected Integer bc04vlr32pi;
    protected Integer bc04vlr32tam;
    protected Integer bc04vlr32cd;
    protected Integer bc04vlr33pi;
    protected Integer bc04vlr33tam;
    protected Integer bc04vlr33cd;
    protected Integer bc04vlr34pi;
    protected Integer bc04vlr34tam;
    protected Integer bc04vlr34cd;
    protected Integer bc04vlr35pi;
    protected Integer bc04vlr35tam;
    protected Integer bc04vlr35cd;
    protected Integer bc04vlr36pi;
    protected Integer bc04vlr36tam;
    protected Integer bc04vlr36cd;
    protected Integer bc04vlr37pi;
    protected Integer bc04vlr37tam;
    protected Integer bc04vlr37cd;
    protected Integer bc04vlr38pi;
    protected Integer bc04vlr38tam;
    protected Integer bc04vlr38cd;
    protected Integer bc04vlr39pi;
    protected Integer bc04vlr39tam;
    protected Integer bc04vlr39cd;
    protected Integer bc04vlr40pi;
    protected Integer bc04vlr40tam;
    protected Integer bc04vlr40cd;
    protected Integer bc04vlr41pi;
    protected Integer bc04vlr41tam;
    protected Integer bc04vlr41cd;
    protected Integer bc04vlr42pi;
    protected Integer bc04vlr42tam;
        
    public Integer getBc04vlr28pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28pi;
            }
	
    public void setBc04vlr28pi (Integer bc04vlr28pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr28pi, bc04vlr28pi))
         informeAlteracao (146);
        this.bc04vlr28pi = bc04vlr28pi;
            }
	
    public Integer getBc04vlr28tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28tam;
            }
	
    public void setBc04vlr28tam (Integer bc04vlr28tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr28tam, bc04vlr28tam))
         informeAlteracao (147);
        this.bc04vlr28tam = bc04vlr28tam;
            }
	
    public Integer getBc04vlr28cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr28cd;
            }
	
    public void setBc04vlr28cd (Integer bc04vlr28cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr28cd, bc04vlr28cd))
         informeAlteracao (148);
        this.bc04vlr28cd = bc04vlr28cd;
            }
	
    public Integer getBc04vlr29pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29pi;
            }
	
    public void setBc04vlr29pi (Integer bc04vlr29pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29pi, bc04vlr29pi))
         informeAlteracao (149);
        this.bc04vlr29pi = bc04vlr29pi;
            }
	
    public Integer getBc04vlr29tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29tam;
            }
	
    public void setBc04vlr29tam (Integer bc04vlr29tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29tam, bc04vlr29tam))
         informeAlteracao (150);
        this.bc04vlr29tam = bc04vlr29tam;
            }
	
    public Integer getBc04vlr29cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr29cd;
            }
	
    public void setBc04vlr29cd (Integer bc04vlr29cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr29cd, bc04vlr29cd))
         informeAlteracao (151);
        this.bc04vlr29cd = bc04vlr29cd;
            }
	
    public Integer getBc04vlr30pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30pi;
            }
	
    public void setBc04vlr30pi (Integer bc04vlr30pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30pi, bc04vlr30pi))
         informeAlteracao (152);
        this.bc04vlr30pi = bc04vlr30pi;
            }
	
    public Integer getBc04vlr30tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30tam;
            }
	
    public void setBc04vlr30tam (Integer bc04vlr30tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30tam, bc04vlr30tam))
         informeAlteracao (153);
        this.bc04vlr30tam = bc04vlr30tam;
            }
	
    public Integer getBc04vlr30cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr30cd;
            }
	
    public void setBc04vlr30cd (Integer bc04vlr30cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr30cd, bc04vlr30cd))
         informeAlteracao (154);
        this.bc04vlr30cd = bc04vlr30cd;
            }
	
    public Integer getBc04vlr31pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31pi;
            }
	
    public void setBc04vlr31pi (Integer bc04vlr31pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31pi, bc04vlr31pi))
         informeAlteracao (155);
        this.bc04vlr31pi = bc04vlr31pi;
            }
	
    public Integer getBc04vlr31tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31tam;
            }
	
    public void setBc04vlr31tam (Integer bc04vlr31tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31tam, bc04vlr31tam))
         informeAlteracao (156);
        this.bc04vlr31tam = bc04vlr31tam;
            }
	
    public Integer getBc04vlr31cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr31cd;
            }
	
    public void setBc04vlr31cd (Integer bc04vlr31cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr31cd, bc04vlr31cd))
         informeAlteracao (157);
        this.bc04vlr31cd = bc04vlr31cd;
            }
	
    public Integer getBc04vlr32pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32pi;
            }
	
    public void setBc04vlr32pi (Integer bc04vlr32pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32pi, bc04vlr32pi))
         informeAlteracao (158);
        this.bc04vlr32pi = bc04vlr32pi;
            }
	
    public Integer getBc04vlr32tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32tam;
            }
	
    public void setBc04vlr32tam (Integer bc04vlr32tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32tam, bc04vlr32tam))
         informeAlteracao (159);
        this.bc04vlr32tam = bc04vlr32tam;
            }
	
    public Integer getBc04vlr32cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr32cd;
            }
	
    public void setBc04vlr32cd (Integer bc04vlr32cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr32cd, bc04vlr32cd))
         informeAlteracao (160);
        this.bc04vlr32cd = bc04vlr32cd;
            }
	
    public Integer getBc04vlr33pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33pi;
            }
	
    public void setBc04vlr33pi (Integer bc04vlr33pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33pi, bc04vlr33pi))
         informeAlteracao (161);
        this.bc04vlr33pi = bc04vlr33pi;
            }
	
    public Integer getBc04vlr33tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33tam;
            }
	
    public void setBc04vlr33tam (Integer bc04vlr33tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33tam, bc04vlr33tam))
         informeAlteracao (162);
        this.bc04vlr33tam = bc04vlr33tam;
            }
	
    public Integer getBc04vlr33cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr33cd;
            }
	
    public void setBc04vlr33cd (Integer bc04vlr33cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr33cd, bc04vlr33cd))
         informeAlteracao (163);
        this.bc04vlr33cd = bc04vlr33cd;
            }
	
    public Integer getBc04vlr34pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34pi;
            }
	
    public void setBc04vlr34pi (Integer bc04vlr34pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34pi, bc04vlr34pi))
         informeAlteracao (164);
        this.bc04vlr34pi = bc04vlr34pi;
            }
	
    public Integer getBc04vlr34tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34tam;
            }
	
    public void setBc04vlr34tam (Integer bc04vlr34tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34tam, bc04vlr34tam))
         informeAlteracao (165);
        this.bc04vlr34tam = bc04vlr34tam;
            }
	
    public Integer getBc04vlr34cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr34cd;
            }
	
    public void setBc04vlr34cd (Integer bc04vlr34cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr34cd, bc04vlr34cd))
         informeAlteracao (166);
        this.bc04vlr34cd = bc04vlr34cd;
            }
	
    public Integer getBc04vlr35pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35pi;
            }
	
    public void setBc04vlr35pi (Integer bc04vlr35pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35pi, bc04vlr35pi))
         informeAlteracao (167);
        this.bc04vlr35pi = bc04vlr35pi;
            }
	
    public Integer getBc04vlr35tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35tam;
            }
	
    public void setBc04vlr35tam (Integer bc04vlr35tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35tam, bc04vlr35tam))
         informeAlteracao (168);
        this.bc04vlr35tam = bc04vlr35tam;
            }
	
    public Integer getBc04vlr35cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr35cd;
            }
	
    public void setBc04vlr35cd (Integer bc04vlr35cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr35cd, bc04vlr35cd))
         informeAlteracao (169);
        this.bc04vlr35cd = bc04vlr35cd;
            }
	
    public Integer getBc04vlr36pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36pi;
            }
	
    public void setBc04vlr36pi (Integer bc04vlr36pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36pi, bc04vlr36pi))
         informeAlteracao (170);
        this.bc04vlr36pi = bc04vlr36pi;
            }
	
    public Integer getBc04vlr36tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36tam;
            }
	
    public void setBc04vlr36tam (Integer bc04vlr36tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36tam, bc04vlr36tam))
         informeAlteracao (171);
        this.bc04vlr36tam = bc04vlr36tam;
            }
	
    public Integer getBc04vlr36cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr36cd;
            }
	
    public void setBc04vlr36cd (Integer bc04vlr36cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr36cd, bc04vlr36cd))
         informeAlteracao (172);
        this.bc04vlr36cd = bc04vlr36cd;
            }
	
    public Integer getBc04vlr37pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37pi;
            }
	
    public void setBc04vlr37pi (Integer bc04vlr37pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37pi, bc04vlr37pi))
         informeAlteracao (173);
        this.bc04vlr37pi = bc04vlr37pi;
            }
	
    public Integer getBc04vlr37tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37tam;
            }
	
    public void setBc04vlr37tam (Integer bc04vlr37tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37tam, bc04vlr37tam))
         informeAlteracao (174);
        this.bc04vlr37tam = bc04vlr37tam;
            }
	
    public Integer getBc04vlr37cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr37cd;
            }
	
    public void setBc04vlr37cd (Integer bc04vlr37cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr37cd, bc04vlr37cd))
         informeAlteracao (175);
        this.bc04vlr37cd = bc04vlr37cd;
            }
	
    public Integer getBc04vlr38pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38pi;
            }
	
    public void setBc04vlr38pi (Integer bc04vlr38pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38pi, bc04vlr38pi))
         informeAlteracao (176);
        this.bc04vlr38pi = bc04vlr38pi;
            }
	
    public Integer getBc04vlr38tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38tam;
            }
	
    public void setBc04vlr38tam (Integer bc04vlr38tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38tam, bc04vlr38tam))
         informeAlteracao (177);
        this.bc04vlr38tam = bc04vlr38tam;
            }
	
    public Integer getBc04vlr38cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr38cd;
            }
	
    public void setBc04vlr38cd (Integer bc04vlr38cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr38cd, bc04vlr38cd))
         informeAlteracao (178);
        this.bc04vlr38cd = bc04vlr38cd;
            }
	
    public Integer getBc04vlr39pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39pi;
            }
	
    public void setBc04vlr39pi (Integer bc04vlr39pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39pi, bc04vlr39pi))
         informeAlteracao (179);
        this.bc04vlr39pi = bc04vlr39pi;
            }
	
    public Integer getBc04vlr39tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39tam;
            }
	
    public void setBc04vlr39tam (Integer bc04vlr39tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39tam, bc04vlr39tam))
         informeAlteracao (180);
        this.bc04vlr39tam = bc04vlr39tam;
            }
	
    public Integer getBc04vlr39cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr39cd;
            }
	
    public void setBc04vlr39cd (Integer bc04vlr39cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr39cd, bc04vlr39cd))
         informeAlteracao (181);
        this.bc04vlr39cd = bc04vlr39cd;
            }
	
    public Integer getBc04vlr40pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40pi;
            }
	
    public void setBc04vlr40pi (Integer bc04vlr40pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40pi, bc04vlr40pi))
         informeAlteracao (182);
        this.bc04vlr40pi = bc04vlr40pi;
            }
	
    public Integer getBc04vlr40tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40tam;
            }
	
    public void setBc04vlr40tam (Integer bc04vlr40tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40tam, bc04vlr40tam))
         informeAlteracao (183);
        this.bc04vlr40tam = bc04vlr40tam;
            }
	
    public Integer getBc04vlr40cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr40cd;
            }
	
    public void setBc04vlr40cd (Integer bc04vlr40cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr40cd, bc04vlr40cd))
         informeAlteracao (184);
        this.bc04vlr40cd = bc04vlr40cd;
            }
	
    public Integer getBc04vlr41pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41pi;
            }
	
    public void setBc04vlr41pi (Integer bc04vlr41pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41pi, bc04vlr41pi))
         informeAlteracao (185);
        this.bc04vlr41pi = bc04vlr41pi;
            }
	
    public Integer getBc04vlr41tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41tam;
            }
	
    public void setBc04vlr41tam (Integer bc04vlr41tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41tam, bc04vlr41tam))
         informeAlteracao (186);
        this.bc04vlr41tam = bc04vlr41tam;
            }
	
    public Integer getBc04vlr41cd ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr41cd;
            }
	
    public void setBc04vlr41cd (Integer bc04vlr41cd)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr41cd, bc04vlr41cd))
         informeAlteracao (187);
        this.bc04vlr41cd = bc04vlr41cd;
            }
	
    public Integer getBc04vlr42pi ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr42pi;
            }
	
    public void setBc04vlr42pi (Integer bc04vlr42pi)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr42pi, bc04vlr42pi))
         informeAlteracao (188);
        this.bc04vlr42pi = bc04vlr42pi;
            }
	
    public Integer getBc04vlr42tam ()
	        {
        if (isLazy())
         loadLazy();
            return this.bc04vlr42tam;
            }
	
    public void setBc04vlr42tam (Integer bc04vlr42tam)
	        {
        if (isLazy())
         loadLazy();
        if (getValorId() != null && !isEquals(this.bc04vlr42tam, bc04vlr42tam))
         informeAlteracao (189);
        this.bc04vlr42tam = bc04vlr42tam;
            }
    }
